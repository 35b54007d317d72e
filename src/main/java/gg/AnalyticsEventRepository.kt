package gg

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType

/**
 * Reports what the user looked at, and for how long, to the backend's analytics.
 */
class AnalyticsEventRepository(private val api: CoyoApiInterface) {

    suspend fun trackPageView(pageId: String, startTime: Long, endTime: Long) {
        api.trackPageView(pageId, startTime, endTime)
    }

    /**
     * Reports that the user looked at targetId from startTime to endTime. Tracking is best effort: an event
     * that could not be sent is dropped.
     */
    fun trackEvent(targetId: String, startTime: Long, endTime: Long, type: AnalyticsEventType, context: AnalyticsContextType?) {
        api.trackEvent(targetId, startTime, endTime, type, context).onErrorComplete().subscribe()
    }
}
