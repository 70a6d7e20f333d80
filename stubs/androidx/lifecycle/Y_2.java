// Stand-in for lifecycle's default view-model factory under the made-up name androidx.lifecycle.Y_2: makes AndroidViewModels with the application.
package androidx.lifecycle;

import android.app.Application;

public final class Y_2 extends ViewModelProvider.AndroidViewModelFactory {
    public Y_2(Application application) {
        super(application);
    }
}
