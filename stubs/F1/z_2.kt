// Stand-in for kotlinx.coroutines' BuildersKt under the made-up name F1.z_2: launch (n) and withContext (u).
package F1

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object z_2 {
    /** launch(scope, context, start, block); the trailing mask is the Kotlin default-argument mask. */
    @JvmStatic
    fun n(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    suspend fun <T> u(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
