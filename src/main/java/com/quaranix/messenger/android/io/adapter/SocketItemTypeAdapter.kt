/*
 * Reads a SocketItemType through SocketItemType.index, giving null when the lookup throws
 * IllegalArgumentException. For writing, every non-null type becomes the same fixed string and
 * null stays null.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import feed.SocketItemType

@Keep
internal class SocketItemTypeAdapter {

    @FromJson
    fun fromJson(json: String): SocketItemType? {
        return try {
            SocketItemType.index.lookup(json)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @ToJson
    fun toJson(itemType: SocketItemType?): String? {
        return if (itemType != null) SOCKET_REMINDER_ITEM_TYPE else null
    }

    /**
     * Item type written for every non-null [SocketItemType].
     */
    private val SOCKET_REMINDER_ITEM_TYPE = "story-post"
}
