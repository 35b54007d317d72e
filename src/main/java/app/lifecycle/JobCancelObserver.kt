package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

/**
 * Observer that cancels [job] once the observed lifecycle is destroyed.
 */
class JobCancelObserver(
    val owner: Lifecycle,
    val job: Job
) : ScopedObserver() {

    /**
     * Cancelling on destroy keeps the job from outliving the observed lifecycle.
     */
    override fun onDestroy(source: LifecycleOwner) {
        job.cancel()
    }
}
