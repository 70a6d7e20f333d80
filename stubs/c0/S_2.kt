// Stand-in for a cancellable handle (kotlinx.coroutines' DisposableHandle-like) under the made-up name c0.S_2: a cancels, L releases.
package c0

interface S_2 {
    fun a()

    fun L()
}
