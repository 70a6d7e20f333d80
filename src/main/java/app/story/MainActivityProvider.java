package app.story;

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
        // variant picks what is supplied: 0 gives the activity's default view-model factory, 1 its
        // view-model store, and anything else its default creation extras.
        switch (variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
