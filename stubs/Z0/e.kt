// Stand-in for a Handler.Callback under the made-up name Z0.e; it leaves every message to the Handler itself.
package Z0

import android.os.Handler
import android.os.Message

class e(owner: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
