// Stand-in for a holder of a cancellable handle under the made-up name c0.s_2: field e.
package c0

class s_2(@JvmField val e: S_2)
