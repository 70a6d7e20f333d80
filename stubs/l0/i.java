// Stand-in for Room's InvalidationTracker under the made-up name l0.i (the fields the open delegate reads).
package l0;

import android.content.Intent;

/** c: the trigger-based tracker's config; h, i: the multi-instance invalidation intent and listener (none here); j: their lock. */
public class i {
    public final N_2 c = new N_2(true);
    public Intent h;
    public m_2 i;
    public final Object j = new Object();
}
