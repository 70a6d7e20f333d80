/*
 * Turns a ChangeCallback into a TextWatcher: after each edit to the watched text, afterTextChanged
 * calls onChanged once, and the before and during hooks stay empty so only completed changes reach
 * the callback.
 */
package app.story;

import android.text.Editable;
import android.text.TextWatcher;

import app.callback.ChangeCallback;

/**
 * Calls a single callback after every text change.
 */
public final class CallbackTextWatcher implements TextWatcher {
    public final ChangeCallback listener;

    public CallbackTextWatcher(ChangeCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.listener.onChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
