// Stand-in for ListAdapter's list listener under the made-up name k0.G_2; like ListAdapter.onCurrentListChanged it has nothing more to do.
package k0;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

public final class G_2 implements AsyncListDiffer.ListListener<Object> {
    public final L_2 adapter;

    public G_2(L_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
    }
}
