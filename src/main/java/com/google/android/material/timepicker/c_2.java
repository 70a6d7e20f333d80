package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;

import viewcompat.AccessibilityDelegateBase;

public final class c_2 extends AccessibilityDelegateBase {
   public final ClockFaceView d;

   public c_2(ClockFaceView clockFaceView) {
      this.d = clockFaceView;
   }

   @Override
   public final void onInitializeNodeInfo(View view, NodeInfo nodeInfo) {
      View.AccessibilityDelegate delegate = this.platformDelegate;
      AccessibilityNodeInfo info = nodeInfo.info;
      delegate.onInitializeAccessibilityNodeInfo(view, info);
      // Each item carries its index as a tag; a missing tag would throw when unboxed to int.
      int index = (Integer) view.getTag(2131230971);
      // Traversal follows index order, so the first item has no predecessor.
      if (index > 0) {
         info.setTraversalAfter((View) this.d.x.get(index - 1));
      }

      // Reported as a single row, with the index as column and the selected state taken from the
      // view.
      info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false,
            view.isSelected()));
      info.setClickable(true);
      nodeInfo.addAction(NodeAction.CLICK);
   }

   @Override
   public final boolean performAction(View view, int action, Bundle arguments) {
      // 16 is the platform click action; other actions go to the default handling.
      if (action == 16) {
         long uptime = SystemClock.uptimeMillis();
         // The hit rect is in parent coordinates, and its centre becomes the tap position.
         view.getHitRect(this.d.u);
         float centerX = (float) this.d.u.centerX();
         float centerY = (float) this.d.u.centerY();
         // Simulate a tap on the hand view at the centre of the clicked label
         this.d.t.onTouchEvent(MotionEvent.obtain(uptime, uptime, 0, centerX, centerY, 0));
         // A down (0) and then an up (1) at the same time form a complete tap.
         this.d.t.onTouchEvent(MotionEvent.obtain(uptime, uptime, 1, centerX, centerY, 0));
         return true;
      } else {
         return super.performAction(view, action, arguments);
      }
   }
}
