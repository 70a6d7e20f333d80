package app.story;

import androidx.lifecycle.Y_2;

import com.lanvitor.ankientertainer.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityProvider extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // variant picks what is supplied: 0 gives the activity's r value, 1 gives c(), and
        // anything else gives a().
        switch (variant) {
            case 0:
                return (Y_2) this.activity.r.getValue();
            case 1:
                return this.activity.c();
            default:
                return this.activity.a();
        }
    }
}
