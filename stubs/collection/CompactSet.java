// Stand-in for androidx.collection's ArraySet under the made-up name collection.CompactSet; hands on to an ArraySet.
package collection;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

public final class CompactSet extends AbstractSet<Object> {
    private final ArraySet<Object> items = new ArraySet<>();

    @Override
    public boolean add(Object item) {
        return items.add(item);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
