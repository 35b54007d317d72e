package wf

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.persistence.data.Page
import ag.Event
import api.ApiResult
import com.quaranix.messenger.android.io.model.send.CreateTimelineItemRequest
import com.quaranix.messenger.android.io.model.send.TimelineAttachmentRequest
import app.news.TranslationResult
import retrofit2.Response

/**
 * What the user does with timeline items on the backend.
 */
class AttachmentUploader(private val apiInterface: CoyoApiInterface) {

    /**
     * One page of the timeline of feedKind ("personal" or "sender"), see
     * [CoyoApiInterface.getTimelineItems].
     */
    suspend fun load(
        senderId: String,
        before: String?,
        newestFirst: Boolean,
        until: String,
        feedKind: String
    ): List<TimelineItemResponse> = apiInterface.getTimelineItems(feedKind, senderId, before, newestFirst, until)

    /**
     * Publishes text as a post of authorId on the timelines of recipientIds, with attachments;
     * attachmentCount is how many files the user attached.
     */
    suspend fun createItem(
        text: String,
        recipientIds: List<String>,
        authorId: String,
        attachments: List<TimelineAttachmentRequest>,
        attachmentCount: Int?
    ): ApiResult<TimelineItemResponse> = ApiResult(
        apiInterface.createTimelineItem(CreateTimelineItemRequest(authorId, recipientIds, text, attachments))
    )

    /**
     * The language each text of the items is written in, by item id.
     */
    suspend fun loadLanguages(items: List<TimelineItemResponse>): Map<String, LanguageMapping> =
        apiInterface.getTimelineItemLanguages(items.map { it.id })

    /**
     * The languages the network offers its content in, by code.
     */
    suspend fun loadContentLanguages(): List<String> = apiInterface.getContentLanguages().map { it.language }

    /**
     * A timeline item's plain text translated into language.
     */
    suspend fun translate(text: String, language: String): TranslationResult = apiInterface.translateContent(
        mapOf(
            "title" to "",
            "content" to text,
            "language" to language,
            "availableLanguages" to emptyList<String>(),
            "html" to false
        )
    )

    /**
     * Reports a timeline item, or another reportable target such as an article, by its type.
     */
    suspend fun reportItem(
        targetType: TargetTypeEnum,
        itemId: String,
        message: String,
        anonymous: Boolean
    ): Response<Unit> = apiInterface.reportItem(ReportItemRequest(message, targetType, itemId, anonymous))

    /**
     * The timeline item with this id as the backend has it now.
     */
    suspend fun loadTimelineItemsBoxByPublicId(itemId: String): TimelineItemResponse =
        apiInterface.getTimelineItem(itemId)

    /**
     * Notifies the user of the item's new comments from now on, or no longer.
     */
    suspend fun setSubscribed(itemId: String, subscribed: Boolean) {
        if (subscribed) apiInterface.subscribeTimelineItem(itemId) else apiInterface.unsubscribeTimelineItem(itemId)
    }

    suspend fun bookmark(itemId: String): BookmarkResponse =
        apiInterface.addBookmark(TargetTypeEnum.TIMELINE_ITEM.value, itemId)

    suspend fun removeBookmark(bookmarkId: String) = apiInterface.deleteBookmark(bookmarkId)

    suspend fun hide(itemId: String) = apiInterface.hideTimelineItem(itemId)

    suspend fun deleteTimelineItem(itemId: String) = apiInterface.deleteTimelineItem(itemId)

    /** The page a timeline item links to, by its id or slug. */
    suspend fun loadPage(pageIdOrSlug: String): Page = apiInterface.getPage(pageIdOrSlug)

    /** The event a timeline item shares, by its id or slug. */
    suspend fun loadEvent(eventIdOrSlug: String): Event = apiInterface.getEvent(eventIdOrSlug)
}
