// Stand-in for Kotlin's ListBuilder (what buildList fills) under the made-up name k1.c_2.
package k1;

import java.util.ArrayList;

public final class c_2 extends ArrayList<Object> {
    public c_2(int capacity) {
        super(capacity);
    }
}
