package com.google.android.material.timepicker;

import android.view.View;

public final class g_2 implements View.OnClickListener {

   public final TimePickerView b;

   public g_2(TimePickerView timePickerView) {
      this.b = timePickerView;
   }

   @Override
   public final void onClick(View view) {
      int r = TimePickerView.r;

      // This getClass() call throws only when b is null.
      this.b.getClass();
   }
}
