// Stand-in for appcompat's AppCompatDelegate statics under the made-up name activity.ActivityDelegate: the default night mode and the live delegates.
package activity;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.collection.ArraySet;

public abstract class ActivityDelegate {
    public static int mode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    public static final Object lock = new Object();
    public static final ArraySet<Object> delegates = new ArraySet<>();
}
