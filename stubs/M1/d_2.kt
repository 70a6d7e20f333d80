// Stand-in for kotlinx.coroutines' Dispatchers under the made-up name M1.d_2: d = Dispatchers.IO.
package M1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.IO
}
