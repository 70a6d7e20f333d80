// Stand-in for androidx.collection's SparseArrayCompat under the made-up name r.j: values (c) and their count (d).
package r;

/**
 * Holds no keys, unlike SparseArrayCompat, which keeps them beside the values.
 */
public final class j {
    public Object[] c = new Object[10];
    public int d;
}
