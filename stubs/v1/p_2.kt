// Stand-in for Kotlin's two-argument function type (Function2) under the made-up name v1.p_2.
package v1

typealias p_2 = Function2<Any?, Any?, Any?>
