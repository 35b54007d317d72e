/*
 * Moshi adapter that passes the raw notification type string, possibly null, to
 * NotificationType.fromValue and writes a type back through its toString.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.NotificationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
internal class NotificationTypeAdapter {

    @FromJson
    fun fromJson(input: String?): NotificationType {
        return NotificationType.fromValue(
            input
        )
    }

    @ToJson
    fun toJson(notificationType: NotificationType): String {
        return notificationType.toString()
    }
}
