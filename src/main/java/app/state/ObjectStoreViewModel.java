/*
 * Keeps one store object, with an array c and a count d, plus a static factory; the d() override
 * works through that store and ends by setting its count back to zero.
 */
package app.state;

import androidx.lifecycle.W_2;

import c0.I;

import r.j;

public class ObjectStoreViewModel extends W_2 {
    public static final I factory = new I(1);

    public final j store = new j();

    @Override
    public final void d() {
        j store = this.store;
        int size = store.d;
        if (size > 0) {
            store.c[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = store.c;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.d = 0;
    }
}
