// Stand-in for emoji2's metadata-loading task under the made-up name Y.k_2; emoji2 is not in the build, so it only ends its one-shot executor.
package Y

import java.util.concurrent.ExecutorService

class k_2(loader: h_2, callback: W1.c_2, private val executor: ExecutorService) : Runnable {
    /**
     * loader and callback are never used, so no load starts and the callback is never called.
     * emoji2 loads through the loader and reports to the callback before shutting the executor
     * down.
     */
    override fun run() = executor.shutdown()
}
