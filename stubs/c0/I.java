// Stand-in for a lifecycle view-model factory under the made-up name c0.I; makes plain view models by their no-argument constructor.
package c0;

import androidx.lifecycle.ViewModelProvider;

public final class I extends ViewModelProvider.NewInstanceFactory {
    public final int kind;

    public I(int kind) {
        this.kind = kind;
    }
}
