/*
 * Full-screen viewer for one image asset named in the launching intent. It binds the zoom view and
 * toolbar, sets the title from the title extra or a fallback string, closes at once when the asset
 * extra is blank, and otherwise loads the asset as a bitmap into the zoom view; the up button also
 * closes it.
 */
package com.lanvitor.ankientertainer.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.ActionBar;
import compat.ViewLookup;

import app.story.BitmapLoader;

import kotlin.text.StringsKt;

public final class PosterViewerActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = this.getLayoutInflater().inflate(2131427357, null, false);
      // missingId tracks the view currently looked up, so the exception at the end names the
      // missing one.
      int missingId = 2131231058;
      ZoomImageView imageView = (ZoomImageView) ViewLookup.findChildViewById(view, 2131231058);
      if(imageView != null) {
         missingId = 2131231174;
         MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, 2131231174);
         if(toolbar != null) {
            this.setContentView((LinearLayout) view);
            this.setSupportActionBar(toolbar);
            ActionBar bar = this.getSupportActionBar();
            if(bar != null) {
               bar.setDisplayHomeAsUpEnabled(true);
            }

            String title = this.getIntent().getStringExtra("title");
            if(title == null) {
               title = "";
            }

            // Missing extras become empty strings, which the blank checks below treat like blank
            // values.
            String asset = this.getIntent().getStringExtra("asset");
            if(asset == null) {
               asset = "";
            }

            bar = this.getSupportActionBar();
            if(bar != null) {
               if(StringsKt.isBlank(title)) {
                  title = this.getString(2131689648);
                  Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               }

               bar.setTitle(title);
            }

            // A blank asset ends the activity before any bitmap is loaded.
            if(StringsKt.isBlank(asset)) {
               this.finish();
               return;
            }

            int width = this.getResources().getDisplayMetrics().widthPixels;
            // The width has a floor of 1080 and is then doubled: a 720-pixel-wide screen gives
            // 1080 and a target of 2160, while a 1440-pixel screen gives 2880.
            if(width < 1080) {
               width = 1080;
            }

            imageView.setImageBitmap(BitmapLoader.loadBitmap(width * 2, this, asset));
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if(item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
