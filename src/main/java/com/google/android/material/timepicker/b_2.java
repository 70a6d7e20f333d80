package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class b_2 implements ViewTreeObserver.OnPreDrawListener {
   public final ClockFaceView b;

   public b_2(ClockFaceView clockFaceView) {
      this.b = clockFaceView;
   }

   @Override
   public final boolean onPreDraw() {
      // The listener stays registered until the view is shown, so the value is computed once, from
      // a real height.
      if (!this.b.isShown()) {
         return true;
      } else {
         this.b.getViewTreeObserver().removeOnPreDrawListener(this);
         int height = this.b.getHeight() / 2 - this.b.t.e - this.b.B;
         // f() and invalidate run only when the value actually changed.
         if (height != this.b.r) {
            this.b.r = height;
            this.b.f();
            this.b.t.m = this.b.r;
            this.b.t.invalidate();
         }

         return true;
      }
   }
}
