package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import attrs.Styleables;

import java.util.WeakHashMap;

import shape.CornerFraction;
import shape.ShapeModelBuilder;
import shape.ShapedDrawable;

import tasks.IndexedRunnable;

import viewcompat.ViewSupport;

/**
 * Base layout with a shaped background; adding or removing a child posts q again.
 */
public abstract class e extends ConstraintLayout {

   public final IndexedRunnable q;
   public final ShapedDrawable s;
   public int r;


   public abstract void f();

   public e(Context context, AttributeSet attributes){
      super(context, attributes, 2130903752);
      LayoutInflater.from(context).inflate(2131427392, this);
      this.s = new ShapedDrawable();
      // Every corner gets the same 0.5 fraction.
      CornerFraction corner = new CornerFraction(0.5f);
      ShapeModelBuilder builder = this.s.state.shapeModel.toBuilder();
      builder.topLeftCorner = corner;
      builder.topRightCorner = corner;
      builder.bottomRightCorner = corner;
      builder.bottomLeftCorner = corner;
      this.s.setShapeAppearanceModel(builder.build());
      // -1 as an ARGB int is opaque white.
      this.s.setFillColor(ColorStateList.valueOf(-1));
      // Reading the static field makes sure the class is initialized
      WeakHashMap tagCache = ViewSupport.tagCache;
      this.setBackground(this.s);
      TypedArray array = context.obtainStyledAttributes(attributes, Styleables.faceLayoutAttrs, 2130903752, 0);
      this.r = array.getDimensionPixelSize(0, 0);
      this.q = new IndexedRunnable(10, this);
      // Recycled only after the dimension is read; a recycled array must not be read.
      array.recycle();
   }

   @Override
   public final void addView(View view, int index, ViewGroup.LayoutParams params) {
      super.addView(view, index, params);
      // -1 is View.NO_ID; ConstraintLayout constraints refer to views by id, so children without
      // one get a generated id.
      if (view.getId() == -1) {
         WeakHashMap tagCache = ViewSupport.tagCache;
         view.setId(View.generateViewId());
      }

      // getHandler() is null before attachment, so nothing is posted then.
      Handler handler = this.getHandler();
      if (handler != null) {
         IndexedRunnable runnable = this.q;
         // Removing before posting leaves at most one pending run, even after several changes.
         handler.removeCallbacks(runnable);
         handler.post(runnable);
      }

   }

   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      // f() runs only after the children from XML have been inflated.
      this.f();
   }

   @Override
   public final void onViewRemoved(View view) {
      super.onViewRemoved(view);
      // Same single-post rule as in addView.
      Handler handler = this.getHandler();
      if (handler != null) {
         IndexedRunnable runnable = this.q;
         handler.removeCallbacks(runnable);
         handler.post(runnable);
      }

   }

   @Override
   public final void setBackgroundColor(int color) {
      this.s.setFillColor(ColorStateList.valueOf(color));
   }
}
