package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * What a push notification is about; it decides which screen a tap on it opens.
 */
@Keep
enum class EventType {
    CHANNEL_MESSAGE,
    BLOG_ARTICLE,
    TIMELINE_ITEM,
}
