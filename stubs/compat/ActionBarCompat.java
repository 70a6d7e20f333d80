// Stand-in for appcompat's ActionBar (and kotlin.ranges' coerceIn) under the made-up name compat.ActionBarCompat.
package compat;

import androidx.appcompat.app.ActionBar;

import kotlin.ranges.RangesKt;

public final class ActionBarCompat {
    public final ActionBar bar;

    public ActionBarCompat(ActionBar bar) {
        this.bar = bar;
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
