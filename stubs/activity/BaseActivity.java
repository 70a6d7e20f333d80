// Stand-in for appcompat's AppCompatActivity (with ComponentActivity's view-model members) under the made-up name activity.BaseActivity.
package activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import compat.ActionBarCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseActivity extends AppCompatActivity {
    /** The default view-model factory, made with the application on first use. */
    public final Lazy<Y_2> r = LazyKt.lazy(() -> new Y_2(getApplication()));

    public final ViewModelStore c() {
        return getViewModelStore();
    }

    public final CreationExtras a() {
        return getDefaultViewModelCreationExtras();
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final ActionBarCompat getActionBarCompat() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new ActionBarCompat(bar);
    }
}
