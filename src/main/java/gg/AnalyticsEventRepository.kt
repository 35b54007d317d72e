package gg

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * Reports what the user looked at, and for how long, to the backend's analytics.
 */
class AnalyticsEventRepository(private val api: CoyoApiInterface) {

    suspend fun trackPageView(pageId: String, startTime: Long, endTime: Long) {
        api.trackPageView(pageId, startTime, endTime)
    }
}
