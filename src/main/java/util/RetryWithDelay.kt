package util

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Resubscribes after each error, waiting the given delay first. A negative maxRetries retries
 * without limit; otherwise the error after the last retry is passed on.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {
    private var retryCount = 0

    override fun apply(errors: Flowable<Throwable>): Publisher<*> =
        errors.flatMap { error ->
            if (maxRetries < 0 || ++retryCount <= maxRetries) {
                Flowable.timer(delay, unit)
            } else {
                Flowable.error(error)
            }
        }
}
