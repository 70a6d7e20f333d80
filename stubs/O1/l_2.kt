// Stand-in for OkHttp's Headers under the made-up name O1.l_2: built from a flattened name/value array, handed on as real Headers.
package O1

import okhttp3.Headers

class l_2(namesAndValues: Array<String>) {
    val headers: Headers = Headers.headersOf(*namesAndValues)
}
