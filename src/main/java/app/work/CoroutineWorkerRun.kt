package app.work

import androidx.work.CoroutineWorker

/**
 * Passes the result of the worker's [CoroutineWorker.h] to the owner's result receiver.
 */
public class CoroutineWorkerRun(
    private val resultOwner: ResultOwner,
    private val worker: CoroutineWorker
) {
    /**
     * If h throws, j on the receiver is never called.
     */
    public suspend fun run(): Unit {
        val result = this.worker.h()
        this.resultOwner.resultReceiver.j(result)
    }
}
