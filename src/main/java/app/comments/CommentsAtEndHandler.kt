/*
 * Boundary callback that fetches more comments when a list's last loaded item is reached. Kinds 0
 * and 1 load another page through CommentRepliesViewModel's likesRepository. Any other kind hands
 * the item to fetchCommentReplies on a CommentsViewModel, so target must match the kind's cast.
 */
package app.comments

import pc.BaseViewModel
import app.news.CommentListItem
import app.news.CommentSubscriptionTarget
import news.fetchCommentReplies
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

class CommentsAtEndHandler(
    val target: BaseViewModel,
    val comment: CommentSubscriptionTarget?,
    val itemId: String,
    val kind: Int,
) : androidx.paging.PagedList.BoundaryCallback<CommentListItem>() {
    override fun onItemAtEndLoaded(itemAtEnd: CommentListItem) {
        when (kind) {
            0 -> {
                val viewModel = target as CommentRepliesViewModel
                viewModel.launch {
                    // The count of locally stored COMMENT-type rows for itemId is used as the
                    // offset: with 40 stored, 20 more are requested from offset 40; with 15,
                    // nothing is requested.
                    val numCommentsOnServer = viewModel.newsDao.countByTarget(itemId, TargetTypeEnum.COMMENT)
                    // request the next page of 20 only once a full page is present
                    if (numCommentsOnServer >= 20) {
                        viewModel.likesRepository.loadComments(listOf(itemId), numCommentsOnServer, 20)
                    }
                }
            }
            1 -> {
                val viewModel = target as CommentRepliesViewModel
                viewModel.launch {
                    val numCommentsOnServer = viewModel.newsDao.countByTarget(itemId, TargetTypeEnum.COMMENT)
                    // request the next page of 20 only once a full page is present
                    if (numCommentsOnServer >= 20) {
                        viewModel.likesRepository.loadComments(listOf(itemId), numCommentsOnServer, 20)
                    }
                }
            }
            else -> {
                // Needs a CommentsViewModel target; any other type throws ClassCastException here.
                val model = target as CommentsViewModel
                model.launch {
                    fetchCommentReplies(itemAtEnd, comment, model, itemId)
                }
            }
        }
    }
}
