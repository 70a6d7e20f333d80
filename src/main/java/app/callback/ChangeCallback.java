/*
 * A listener with a single argument-free method, so a receiver must re-read whatever state it
 * needs.
 */
package app.callback;

/** Told that something changed, without details. */
public interface ChangeCallback {
    void onChanged();
}
