// Stand-in for OkHttp's duration check under the made-up name P1.b_2: b(duration, unit) = the duration in ms as an Int.
package P1

import java.util.concurrent.TimeUnit

object b_2 {
    /**
     * This has no negative or too-small check, and overflow throws ArithmeticException, whereas
     * OkHttp's duration check rejects all three with its own messages.
     */
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int = Math.toIntExact(unit.toMillis(duration))
}
