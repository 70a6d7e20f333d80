// Stand-in for emoji2's named background ThreadFactory under the made-up name Y.a_2.
package Y

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
