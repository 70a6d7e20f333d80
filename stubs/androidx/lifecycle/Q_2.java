// Stand-in for lifecycle-ktx's lifecycleScope (e) and viewModelScope (g) under the made-up name androidx.lifecycle.Q_2.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class Q_2 {
    private Q_2() {}

    public static CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope g(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }
}
