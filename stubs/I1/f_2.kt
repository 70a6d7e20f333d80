// Stand-in for kotlinx.coroutines' Flow under the made-up name I1.f_2: j = collect.
package I1

interface f_2 {
    suspend fun j(collector: g_2)
}
