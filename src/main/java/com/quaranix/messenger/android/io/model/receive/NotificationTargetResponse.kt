package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * What a notification points to: the kind of item by name, and the params the app opens it by.
 */
@Keep
data class NotificationTargetResponse(
    val name: String?,
    val params: Params
) {

    /**
     * id names the item (for a comment notification, the comment); subCommentId the reply when
     * the notification is about one.
     */
    @Keep
    data class Params(val id: String?, val subCommentId: String?)
}
