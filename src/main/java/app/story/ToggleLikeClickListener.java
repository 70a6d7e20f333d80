/*
 * Runs the shared action on a click; both variants do the same thing, and ChunkAdapter uses 0 for
 * the card and 1 for the image.
 */
package app.story;

import android.view.View;

public final class ToggleLikeClickListener implements View.OnClickListener {
    public final int variant;
    public final ToggleLikeAction action;

    public ToggleLikeClickListener(ToggleLikeAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.variant != 0) {
            this.action.invoke();
        } else {
            this.action.invoke();
        }

    }
}
