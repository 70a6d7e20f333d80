// Stand-in for a forwarding FlowCollector under the made-up name T.x_2; hands each value on to the wrapped collector.
package T

class x_2(private val collector: I1.g_2, kind: Int) : I1.g_2 {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
