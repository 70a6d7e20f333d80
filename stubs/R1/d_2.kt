// Stand-in for kotlinx.coroutines' NULL marker (an empty-slot symbol) under the made-up name R1.d_2: field h.
package R1

object d_2 {
    @JvmField
    val h = Any()
}
