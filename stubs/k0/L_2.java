// Stand-in for RecyclerView.Adapter under the made-up name k0.L_2: a item count, c view type, d bind, e create.
package k0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class L_2 extends RecyclerView.Adapter<k0_2> {
    public abstract int a();

    public abstract int c(int position);

    public abstract void d(k0_2 holder, int position);

    public abstract k0_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(k0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final k0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
