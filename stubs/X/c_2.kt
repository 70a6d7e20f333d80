// Stand-in for DataStore's updateData transform wrapper under the made-up name X.c_2; hands on to the wrapped transform.
package X

import kotlin.coroutines.Continuation

class c_2(private val transform: v1.p_2, completion: Continuation<*>?) : v1.p_2 {
    override fun invoke(data: Any?, continuation: Any?): Any? = transform(data, continuation)
}
