// Stand-in for Room's TriggerBasedInvalidationTracker under the made-up name l0.N_2: d = useTempTable, h = its refresh flag and lock.
package l0;

import app.hanzi.B_2;

public final class N_2 {
    public final boolean d;
    public final B_2 h = new B_2();

    public N_2(boolean useTempTable) {
        this.d = useTempTable;
    }
}
