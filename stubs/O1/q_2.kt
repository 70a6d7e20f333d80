// Stand-in for OkHttpClient.Builder under the made-up name O1.q_2: r, s, t = connect, read and write timeouts in ms.
package O1

class q_2 {
    var r = 10_000
    var s = 10_000
    var t = 10_000
}
