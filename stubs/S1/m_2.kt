// Stand-in for kotlinx.coroutines' MutableStateFlow(value) under the made-up name S1.m_2.
package S1

import kotlinx.coroutines.flow.MutableStateFlow

fun m_2(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
