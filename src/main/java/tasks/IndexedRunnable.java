/*
 * Runs one posted action chosen by its kind number. Only kind 11 does anything, handing the target
 * to ZoomImageView's static fit routine; every other kind does nothing.
 */
package tasks;

import com.lanvitor.ankientertainer.ui.ZoomImageView;

/** A posted task; kind 11 fits a ZoomImageView's new image once it is laid out. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            ZoomImageView.runPostedFit((ZoomImageView) target);
        }
    }
}
