// Stand-in for OkHttp's ThreadFactory under the made-up name P1.a_2.
package P1

import java.util.concurrent.ThreadFactory

interface a_2 : ThreadFactory
