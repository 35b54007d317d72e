package app.work

import androidx.work.CoroutineWorker

/**
 * Runs the worker's [CoroutineWorker.g] and completes [CoroutineWorker.Y] with its result or with the thrown error.
 */
public class CoroutineWorkerResultJob(private val worker: CoroutineWorker) {

    public suspend fun run(): Unit {
        // Catching Throwable also sends cancellation, and any exception thrown by j itself, into
        // k.
        try {
            val result = this.worker.g()
            this.worker.Y.j(result)
        } catch (throwable: Throwable) {
            this.worker.Y.k(throwable)
        }
    }
}
