// Stand-in for Kotlin's EmptyList object under the made-up name j1.q_2: b is the empty list (lists.EmptyList).
package j1;

import java.util.List;

public final class q_2 {
    public static final List b = lists.EmptyList.INSTANCE;

    private q_2() {}
}
