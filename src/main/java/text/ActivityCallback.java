/*
 * Adapts a two-argument callback to an activity. For kind 2 both arguments are cast to String and
 * put into an explicit intent as the asset and title extras. Every kind returns Unit, as a Kotlin
 * function returning Unit must.
 */
package text;

import android.app.Activity;
import android.content.Intent;

import D1.r_2;

import com.lanvitor.ankientertainer.ui.PosterViewerActivity;

import kotlin.Unit;

/** A callback bound to an activity; kind 2 opens a poster (asset, title) in PosterViewerActivity. */
public final class ActivityCallback implements r_2 {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object e(Object asset, Object title) {
        if (kind == 2) {
            activity.startActivity(new Intent(activity, PosterViewerActivity.class)
                    .putExtra("asset", (String) asset)
                    .putExtra("title", (String) title));
        }
        return Unit.INSTANCE;
    }
}
