/*
 * Applies pinch zoom to a ZoomImageView, keeping the running scale in fitScaleY.
 */
package app.story;

import android.view.ScaleGestureDetector;

import com.lanvitor.ankientertainer.ui.ZoomImageView;

import W1.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView view;

    public ZoomScaleListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        // c_2.n receives the product of the pinch factor and the current scale, with fitScaleX and
        // 8.0 as its other arguments.
        float f = c_2.n(detector.getScaleFactor() * this.view.fitScaleY, this.view.fitScaleX, 8.0F);
        // postScale multiplies onto the existing matrix, so it gets the ratio of the new scale to
        // the old one; going from 2 to 3, it scales by 1.5 about the pinch focus.
        float newScale = f / this.view.fitScaleY;
        this.view.fitScaleY = f;
        this.view.imageMatrix.postScale(newScale, newScale, detector.getFocusX(), detector.getFocusY());
        this.view.centerImage();
        this.view.setImageMatrix(this.view.imageMatrix);
        return true;
    }
}
