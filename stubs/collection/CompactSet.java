// Stand-in for androidx.collection's ArraySet under the made-up name collection.CompactSet.
package collection;

import androidx.collection.ArraySet;

public final class CompactSet extends ArraySet<Object> {
}
