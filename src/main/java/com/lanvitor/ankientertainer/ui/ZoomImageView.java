/*
 * Image view that can be pinched, double-tapped and dragged, driven by one matrix it owns. The
 * image is fitted and centred when the view's size changes and, through a posted task, after a
 * bitmap is set. Touches go to a scale detector and a gesture detector; single-finger drags move
 * the matrix, and centerImage then clamps the result before the matrix is applied.
 */
package com.lanvitor.ankientertainer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import app.story.ZoomDoubleTapListener;
import app.story.ZoomScaleListener;

import tasks.IndexedRunnable;

import androidx.appcompat.widget.AppCompatImageView;

public final class ZoomImageView extends AppCompatImageView {
   public final ScaleGestureDetector scaleDetector;
   public final GestureDetector gestureDetector;
   /**
    * Scale chosen by the last fit; both axes get the same value.
    */
   public float fitScaleX;
   public float fitScaleY;
   /**
    * Last finger position seen, used to compute the next drag delta.
    */
   public float lastTouchX;
   public float lastTouchY;
   public final Matrix imageMatrix;

   public ZoomImageView(Context context, AttributeSet attributes) {
      super(context, attributes, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      this.imageMatrix = new Matrix();
      this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
      this.gestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this));
      this.fitScaleX = 1.0F;
      this.fitScaleY = 1.0F;
      // MATRIX scale type makes the view draw with imageMatrix, which the other methods edit.
      this.setScaleType(ScaleType.MATRIX);
      this.setImageMatrix(this.imageMatrix);
   }

   public static void runPostedFit(ZoomImageView view) {
      fitImageOnPost(view);
   }

   // Keeps the image inside the view, centring it along any axis where it is smaller than the view
   public final void centerImage() {
      Drawable drawable = this.getDrawable();
      if(drawable == null) {
         return;
      }

      // Matrix value slots: 0 and 4 are the x and y scale, 2 and 5 are the x and y translation.
      float[] values = new float[9];
      Matrix matrix = this.imageMatrix;
      matrix.getValues(values);
      float scaledWidth = (float)drawable.getIntrinsicWidth() * values[0];
      float scaledHeight = (float)drawable.getIntrinsicHeight() * values[4];
      float translateX = values[2];
      float translateY = values[5];
      float targetX;
      // Example: view width 1000 and scaled width 600 give targetX 200; a scaled width of 2000
      // keeps translateX within -1000..0, so no gap shows at either edge.
      if(scaledWidth <= (float)this.getWidth()) {
         targetX = ((float)this.getWidth() - scaledWidth) / 2.0F;
      } else {
         targetX = RangesKt.coerceIn(translateX, (float)this.getWidth() - scaledWidth, 0.0F);
      }

      float targetY;
      if(scaledHeight <= (float)this.getHeight()) {
         targetY = ((float)this.getHeight() - scaledHeight) / 2.0F;
      } else {
         targetY = RangesKt.coerceIn(translateY, (float)this.getHeight() - scaledHeight, 0.0F);
      }

      // Only the matrix is changed here; the caller applies it with setImageMatrix.
      matrix.postTranslate(targetX - translateX, targetY - translateY);
   }

   private static final void fitImageOnPost(ZoomImageView view) {
      view.fitToView();
   }

   public final void fitToView() {
      Drawable drawable = this.getDrawable();
      if(drawable != null) {
         // Fitting is skipped until the view has a non-zero size and the drawable reports positive
         // intrinsic sizes.
         if(this.getWidth() != 0) {
            if(this.getHeight() != 0) {
               float width = (float)drawable.getIntrinsicWidth();
               float height = (float)drawable.getIntrinsicHeight();
               if(width > 0.0F) {
                  if(height <= 0.0F) {
                     return;
                  }

                  // The smaller ratio keeps the whole image visible: a 1080x1920 view and a
                  // 2160x1440 image give min(0.5, 1.33) = 0.5, which yields a 1080x720 image moved
                  // down by 600.
                  float scale = Math.min((float)this.getWidth() / width, (float)this.getHeight() / height);
                  this.fitScaleX = scale;
                  this.fitScaleY = scale;
                  Matrix matrix = this.imageMatrix;
                  matrix.reset();
                  matrix.postScale(scale, scale);
                  matrix.postTranslate(((float)this.getWidth() - width * scale) / 2.0F, ((float)this.getHeight() - height * scale) / 2.0F);
                  this.setImageMatrix(matrix);
               }
            }
         }
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Every size change resets any zoom or pan to the fitted view.
      this.fitToView();
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      ScaleGestureDetector detector = this.scaleDetector;
      detector.onTouchEvent(event);
      this.gestureDetector.onTouchEvent(event);
      // Dragging is handled only for one pointer while no pinch is in progress; action 0 is
      // ACTION_DOWN, which records the start point, and 2 is ACTION_MOVE.
      if(!detector.isInProgress() && event.getPointerCount() == 1) {
         int action = event.getActionMasked();
         if(action != 0) {
            if(action == 2) {
               // The delta is taken from the previous position, which is then updated so the next
               // move measures from here.
               float deltaX = event.getX() - this.lastTouchX;
               float deltaY = event.getY() - this.lastTouchY;
               this.lastTouchX = event.getX();
               this.lastTouchY = event.getY();
               Matrix matrix = this.imageMatrix;
               matrix.postTranslate(deltaX, deltaY);
               this.centerImage();
               this.setImageMatrix(matrix);
            }
         } else {
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
         }
      }

      // When one finger of a pinch lifts, the other pans on from where it is now.
      if(event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
         // With two pointers the indices are 0 and 1, so 1 minus the lifting index picks the
         // finger that stays.
         int remaining = 1 - event.getActionIndex();
         this.lastTouchX = event.getX(remaining);
         this.lastTouchY = event.getY(remaining);
      }

      // Every event is consumed, so the view keeps receiving the rest of each gesture.
      return true;
   }

   @Override
   public void setImageBitmap(Bitmap bitmap) {
      super.setImageBitmap(bitmap);
      // No fit is done here; a task for this view is posted to run after the current message.
      this.post(new IndexedRunnable(11, this));
   }
}
