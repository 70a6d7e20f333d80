// Stand-in for RecyclerView's AdapterListUpdateCallback (made with an adapter) and a differ's background executor (made with an executor) under the made-up name k0.c_2.
package k0;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Executor;

public final class c_2 {
    public final ListUpdateCallback callback;
    public final Executor executor;

    public c_2(RecyclerView.Adapter<?> adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
        this.executor = null;
    }

    public c_2(Executor executor) {
        this.callback = null;
        this.executor = executor;
    }
}
