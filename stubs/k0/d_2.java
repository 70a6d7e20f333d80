// Stand-in for AsyncDifferConfig.Builder's shared diff executor under the made-up name k0.d_2: its lock (a) and pool (b).
package k0;

import java.util.concurrent.ExecutorService;

public final class d_2 {
    public static final Object a = new Object();
    public static ExecutorService b;

    private d_2() {}
}
