// Stand-in for OkHttpClient built from a builder, under the made-up name O1.r_2; hands on to OkHttpClient.Builder.
package O1

import java.util.concurrent.TimeUnit.MILLISECONDS
import okhttp3.OkHttpClient

fun r_2(builder: q_2): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(builder.r.toLong(), MILLISECONDS)
        .readTimeout(builder.s.toLong(), MILLISECONDS)
        .writeTimeout(builder.t.toLong(), MILLISECONDS)
        .build()
