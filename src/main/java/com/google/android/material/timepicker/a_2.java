package com.google.android.material.timepicker;

import android.text.Editable;
import android.text.TextUtils;

import textwatch.TextWatcherBase;

public final class a_2 extends TextWatcherBase {
   public final ChipTextInputComboView b;

   public a_2(ChipTextInputComboView chipTextInputComboView) {
      this.b = chipTextInputComboView;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (TextUtils.isEmpty(editable)) {
         this.b.b.setText(ChipTextInputComboView.a(this.b, "00"));
      } else {
         String charSequence = ChipTextInputComboView.a(this.b, editable);
         this.b.b.setText(TextUtils.isEmpty(charSequence) ? ChipTextInputComboView.a(this.b, "00") : charSequence);
      }
   }
}
