// Stand-in for lifecycle's ViewModel under the made-up name androidx.lifecycle.W_2; d() is onCleared.
package androidx.lifecycle;

public abstract class W_2 extends ViewModel {
    @Override
    protected void onCleared() {
        d();
    }

    public abstract void d();
}
