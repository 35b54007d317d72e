package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

/**
 * Reports a post, comment or user to the moderators: the reporter's reason, what is reported,
 * and whether the report is sent without the reporter's name.
 */
@Keep
data class ReportItemRequest(
    val message: String,
    val targetType: TargetTypeEnum,
    val targetId: String,
    val anonymous: Boolean
)
