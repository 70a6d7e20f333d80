@file:JvmName("StartCollectingOnLifecycle")

package app.story

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanvitor.ankientertainer.ui.MainActivity

/**
 * Runs the state collection while the activity's lifecycle is at least started.
 */
internal suspend fun StartCollectingOnLifecycle(activity: MainActivity) {
    // Suspends until the lifecycle is destroyed; collection is cancelled on stop and relaunched on
    // start.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MainActivityStateCollector(activity)
    }
}
