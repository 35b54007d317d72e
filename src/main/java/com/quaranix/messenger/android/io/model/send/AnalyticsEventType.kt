package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * What kind of content an analytics event tells the backend the user looked at.
 */
@Keep
enum class AnalyticsEventType {
    BLOG_ARTICLE,
    TIMELINE_ITEM,
}
