// Stand-in for kotlinx.coroutines' FlowCollector under the made-up name I1.g_2.
package I1

import kotlinx.coroutines.flow.FlowCollector

typealias g_2 = FlowCollector<Any?>
