// Stand-in for appcompat's AppCompatDelegateImpl under the made-up name activity.ActivityDelegateImpl; applies the default night mode.
package activity;

import androidx.appcompat.app.AppCompatDelegate;

public final class ActivityDelegateImpl extends ActivityDelegate {
    public final AppCompatDelegate delegate;

    public ActivityDelegateImpl(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * allowRecreation is ignored. AppCompat's public applyDayNight() passes true, so recreation
     * stays allowed even when false is asked for.
     */
    public boolean applyMode(boolean allowRecreation) {
        return delegate.applyDayNight();
    }
}
