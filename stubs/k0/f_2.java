// Stand-in for RecyclerView's AsyncListDiffer under the made-up name k0.f_2: listeners (d) and the current list (f); hands on to AsyncListDiffer.
package k0;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f_2 {
    public final List<AsyncListDiffer.ListListener<Object>> d = new CopyOnWriteArrayList<>();
    public final AsyncListDiffer<Object> differ;
    /** Always the differ's current list. */
    public final List<Object> f = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return differ.getCurrentList().get(index);
        }

        @Override
        public int size() {
            return differ.getCurrentList().size();
        }
    };

    public f_2(c_2 callback, c_2 config) {
        // Items match only when equal, so an edited item shows up as a removal plus an insertion
        // rather than a change. AsyncListDiffer would use the diff callback from its config.
        DiffUtil.ItemCallback<Object> sameWhenEqual = new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        };
        differ = new AsyncListDiffer<>(callback.callback,
                new AsyncDifferConfig.Builder<>(sameWhenEqual).setBackgroundThreadExecutor(config.executor).build());
        differ.addListListener((previous, current) -> {
            for (AsyncListDiffer.ListListener<Object> listener : d) {
                listener.onCurrentListChanged(previous, current);
            }
        });
    }

    public void submitList(List<?> list) {
        differ.submitList((List<Object>) list);
    }
}
