// Stand-in for lifecycle's ViewModelLazy under the made-up name viewmodels.LazyViewModel; hands on to ViewModelLazy.
package viewmodels;

import androidx.lifecycle.ViewModelLazy;

import kotlin.reflect.KClass;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyViewModel implements Lazy<Object> {
    public KClass modelClass;
    public Function0 storeProducer;
    public Function0 factoryProducer;
    public Function0 extrasProducer;
    private Object cached;

    /**
     * Ignores kind; unlike ViewModelLazy, the producers come from the public fields, not the
     * constructor.
     */
    public LazyViewModel(int kind) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            cached = new ViewModelLazy(modelClass, storeProducer, factoryProducer, extrasProducer).getValue();
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
