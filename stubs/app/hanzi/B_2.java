// Stand-in for Room's invalidation-tracker refresh flag with its lock under the made-up name app.hanzi.B_2: a = the flag, b = the ReentrantLock.
package app.hanzi;

import java.util.concurrent.locks.ReentrantLock;

public final class B_2 {
    public boolean a;
    public final Object b = new ReentrantLock();
}
