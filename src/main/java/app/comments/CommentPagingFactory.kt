/*
 * Builds comment data for CommentRepliesViewModel through one function object whose behaviour is
 * fixed by kind at construction. Kind 0 requests a refreshed load of a comment's replies. Kind 1
 * subscribes featureManager with a CommentSubscriptionKey. Kinds 2 and 3 build paged lists from
 * Room queries. Kind 4 or any other value turns a joined row into a CommentListItem. The
 * paged-list kinds nest new instances of this class for their rows (2 uses 5, 3 uses 4) and pair
 * each list with a CommentsAtEndHandler of kind 0 or 1 to fetch further pages. Every branch casts
 * its argument, so a wrong argument type throws ClassCastException.
 */
package app.comments

import androidx.lifecycle.t0_2
import app.comment.CommentAttachmentSender
import converters.parseIdList
import app.news.CommentListItem
import app.news.CommentSubscriptionTarget
import app.realtime.CommentSubscriptionKey
import app.realtime.CommentTopic
import model.Attachment
import model.Sender
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import androidx.room.RoomSQLiteQuery
import dao.CommentDataSourceFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import l1.v0_2
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.PagedList
import x8.q1_2
import x8.y6_2

/**
 * Implementing (Any?) -> Any? lets an instance be passed where a plain function is expected, as in
 * the U(...) calls below; the result type of invoke depends on kind.
 */
class CommentPagingFactory(
    val viewModel: CommentRepliesViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Returns comment.id for 0, the subscribe result or null for 1, whatever q1_2 returns for 2
     * and 3, and a CommentListItem otherwise.
     */
    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            val comment = o1 as CommentSubscriptionTarget
            // launch returns at once, so comment.id is returned before the load finishes.
            viewModel.launch {
                viewModel.likesRepository.loadComments(listOf(comment.id), refresh = true)
            }
            comment.id
        }
        1 -> {
            val itemId = o1 as String
            when {
                // A blank id, empty or whitespace only, skips subscribing and returns t0_2<Any>().
                itemId.isBlank() -> t0_2<Any>()
                else -> {
                    // When d() yields null, nothing is sent or subscribed and the branch returns
                    // null; otherwise sendComment runs first and the same value then supplies the
                    // key's target type and token.
                    viewModel.mixpanelManager.d()?.also { comment ->
                        viewModel.sendComment(comment.id, comment.commentSubscriptionToken, comment.subscriptionDestination(viewModel.sharedPrefsStorage.currentUserId()))
                    }?.let { comment ->
                        val key = CommentSubscriptionKey(itemId, comment.targetType.value, comment.commentSubscriptionToken, CommentTopic)
                        viewModel.featureManager.subscribe(key)
                    }
                }
            }
        }
        2 -> {
            val itemId = o1 as String
            val comment = viewModel.mixpanelManager.d()
            val commentTargetId = comment?.realTargetId
            val commentTargetType = comment?.targetType
            val targetTypeEnum = TargetTypeEnum.COMMENT
            // Rows are comments whose targetTypeName is COMMENT and whose targetId is itemId,
            // newest first; the LEFT JOIN keeps comments that have no matching sender row.
            val dataSourceFactory = CommentDataSourceFactory(
                viewModel.newsDao.commentDao,
                RoomSQLiteQuery.acquire(
                    argumentCount = 2,
                    query = "SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember " +
                        "FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.targetTypeName = ? AND comment.targetId = ? ORDER BY comment.created DESC",
                ).apply {
                    // Bind positions are 1-based and follow the order of the ? marks, type name
                    // first and then the id, matching argumentCount 2.
                    bindString(1, targetTypeEnum.name)
                    bindString(2, itemId)
                },
                1,
            ).U(CommentPagingFactory(viewModel, 5))
            // paged list with a page size of 20
            val configBuilder = PagedList.Config.Builder()
            configBuilder.setPageSize(20)
            val config = configBuilder.build()
            // Queries run on the shared IO executor, while results are delivered on the main
            // thread executor passed below.
            val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
            // Handler kind 0 requests 20 more rows for itemId when the end is reached, the same
            // size as one page here.
            val boundaryCallback = CommentsAtEndHandler(viewModel, comment, itemId, 0)
            q1_2(
                GlobalScope,
                config,
                boundaryCallback,
                y6_2(fetchDispatcher, v0_2(22, fetchDispatcher, dataSourceFactory)),
                ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
                fetchDispatcher,
            )
        }
        3 -> {
            val itemId = o1 as String
            val comment = viewModel.mixpanelManager.d()
            val commentTargetId = comment?.realTargetId
            val commentTargetType = comment?.targetType
            // Selects comments whose id equals itemId; the outer SELECT * returns the inner
            // query's columns unchanged.
            val dataSourceFactory = CommentDataSourceFactory(
                viewModel.newsDao.commentDao,
                RoomSQLiteQuery.acquire(
                    argumentCount = 1,
                    query = "SELECT * FROM " +
                        "( " +
                        "SELECT comment.id AS comment_id, comment.targetId AS comment_targetId, comment.targetTypeName AS comment_targetTypeName, comment.senderId AS comment_senderId, comment.created AS comment_created, comment.modified AS comment_modified, comment.message AS comment_message, comment.edited AS comment_edited, comment.removed AS comment_removed, comment.isReported AS comment_isReported, comment.permissions AS comment_permissions, comment.subCommentCount AS comment_subCommentCount, comment.likeCountResponse AS comment_likeCountResponse,comment.subscriptionToken AS comment_subscriptionToken, comment.subscribedForNotifications AS comment_subscribedForNotifications, comment.translatedMessage AS comment_translatedMessage, comment.isTranslationDisplayed AS comment_isTranslationDisplayed, comment.isTranslatable AS comment_isTranslatable , sender.id AS sender_id, sender.slug AS sender_slug, sender.created AS sender_created, sender.modified AS sender_modified, sender.displayName AS sender_displayName, sender.displayNameInitials AS sender_displayNameInitials, sender.color AS sender_color, sender.senderIsPublic AS sender_senderIsPublic, sender.imageUrls AS sender_imageUrls, sender.typeName AS sender_typeName, sender.externalWorkspaceMember AS sender_externalWorkspaceMember " +
                        "FROM comment LEFT JOIN sender ON comment.senderId = sender.id WHERE comment.id = ? ORDER BY comment.created DESC)",
                ).apply {
                    // The query has only one ? mark, hence argumentCount 1.
                    bindString(1, itemId)
                },
                2,
            ).U(CommentPagingFactory(viewModel, 4))
            // paged list with a page size of 20
            val configBuilder = PagedList.Config.Builder()
            configBuilder.setPageSize(20)
            val config = configBuilder.build()
            val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
            // Handler kind 1 counts and loads by this same itemId.
            val boundaryCallback = CommentsAtEndHandler(viewModel, comment, itemId, 1)
            q1_2(
                GlobalScope,
                config,
                boundaryCallback,
                y6_2(fetchDispatcher, v0_2(22, fetchDispatcher, dataSourceFactory)),
                ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
                fetchDispatcher,
            )
        }
        4 -> {
            val cas = o1 as CommentAttachmentSender
            // A null attachmentIds gives an empty list, so no lookups happen.
            val attachmentIds = cas.comment.attachmentIds?.let { parseIdList(it) } ?: emptyList()
            // Missing attachments become Attachment.EMPTY, keeping one entry per id in order: ids
            // [a, b, c] with b absent give [A, EMPTY, C].
            val attachments = attachmentIds.map { id -> viewModel.attachmentDaoWrapper.getAttachment(id) ?: Attachment.EMPTY }
            val comment = cas.comment
            val commentId = comment.id
            val subscriptionDestination = viewModel.sharedPrefsStorage.currentUserId()

            // sendComment runs for every row this branch maps, so paging in 20 rows makes 20
            // calls.
            viewModel.sendComment(commentId, comment.subscriptionToken, comment.subscriptionDestination(subscriptionDestination))
            CommentListItem(
                comment,
                cas.sender ?: Sender.EMPTY,
                attachments,
                cas.attachments,
            )
        }
        else -> {
            // Same mapping as kind 4; kind 2's rows arrive here as kind 5.
            val cas = o1 as CommentAttachmentSender
            val attachmentIds = cas.comment.attachmentIds?.let { parseIdList(it) } ?: emptyList()
            val attachments = attachmentIds.map { id -> viewModel.attachmentDaoWrapper.getAttachment(id) ?: Attachment.EMPTY }
            val comment = cas.comment
            val commentId = comment.id
            val subscriptionDestination = viewModel.sharedPrefsStorage.currentUserId()

            viewModel.sendComment(commentId, comment.subscriptionToken, comment.subscriptionDestination(subscriptionDestination))
            CommentListItem(
                comment,
                cas.sender ?: Sender.EMPTY,
                attachments,
                cas.attachments,
            )
        }
    }
}
