// Stand-in for OkHttp's Headers under the made-up name O1.l_2: the type, and l_2(namesAndValues) = Headers.headersOf.
package O1

import okhttp3.Headers

typealias l_2 = Headers

fun l_2(namesAndValues: Array<String>): Headers = Headers.headersOf(*namesAndValues)
