package app.domain

import app.coroutines.MainDispatcher
import app.links.RequestExecutor
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The timeline items of the backend. Built with only the API, it has no executor or dispatcher of
 * its own.
 */
class TimelineItem(
    val requestExecutor: RequestExecutor?,
    val dispatcher: MainDispatcher?,
    val apiInterface: CoyoApiInterface
) {

    constructor(apiInterface: CoyoApiInterface) : this(null, null, apiInterface)
}
