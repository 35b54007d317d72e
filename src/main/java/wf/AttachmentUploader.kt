package wf

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import retrofit2.Response

/**
 * What the user does with timeline items on the backend.
 */
class AttachmentUploader(private val apiInterface: CoyoApiInterface) {

    /**
     * Reports a timeline item, or another reportable target such as an article, by its type.
     */
    suspend fun reportItem(
        targetType: TargetTypeEnum,
        itemId: String,
        message: String,
        anonymous: Boolean
    ): Response<Unit> = apiInterface.reportItem(ReportItemRequest(message, targetType, itemId, anonymous))
}
