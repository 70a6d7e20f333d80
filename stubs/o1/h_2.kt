// Stand-in for Kotlin's suspend-lambda base (a FunctionBase) under the made-up name o1.h_2.
package o1

import kotlin.jvm.internal.FunctionBase

/**
 * Only the FunctionBase interface, without the continuation state of Kotlin's SuspendLambda class.
 */
typealias h_2 = FunctionBase<Any?>
