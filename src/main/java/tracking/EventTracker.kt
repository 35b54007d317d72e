package tracking

import app.links.AnalyticsTracker

/**
 * The analytics events of link navigation, sent through the analytics tracker.
 */
class EventTracker(
    val analyticsTracker: AnalyticsTracker
)
