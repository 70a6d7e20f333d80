/*
 * Toggles zoom on a double tap, treating fitScaleY as the current scale and fitScaleX as the base
 * scale.
 */
package app.story;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanvitor.ankientertainer.ui.ZoomImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView view;

    public ZoomDoubleTapListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Once zoomed past 1.1 times the base, a double tap returns to the fitted view.
        if (this.view.fitScaleY > this.view.fitScaleX * ((float) 1.1d)) {
            this.view.fitToView();
        } else {
            // Zooms to three times the base, capped at 8. Example: with base 1 and current scale
            // 1, f is 3 and the matrix scales by 3 about the tap point; with base 4, f is 8.
            float f = Math.min(8.0F, this.view.fitScaleX * 3.0F);
            float factor = f / this.view.fitScaleY;
            this.view.fitScaleY = f;
            this.view.imageMatrix.postScale(factor, factor, e.getX(), e.getY());
            this.view.centerImage();
            this.view.setImageMatrix(this.view.imageMatrix);
        }

        return true;
    }
}
