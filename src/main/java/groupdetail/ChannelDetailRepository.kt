package groupdetail

import errors.ViewModelErrorHandler
import io.reactivex.rxjava3.core.Scheduler

/**
 * Loads the details of a group channel: work runs on scheduler, results arrive on
 * workScheduler.
 */
class ChannelDetailRepository(
    val errorHandler: ViewModelErrorHandler,
    val scheduler: Scheduler,
    val workScheduler: Scheduler
)
