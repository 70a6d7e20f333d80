// Stand-in for a cancel listener (CancellationSignal.OnCancelListener-like) under the made-up name i0.e: d = onCancel.
package i0

interface e {
    fun d()
}
