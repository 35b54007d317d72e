/*
 * Stores a fetched comment, replacing its permissions with those from mixpanelManager.d() (null
 * when that is null), then reloads it by id, logs its like count and calls sendComment when it has
 * a subscription target.
 */
package app.comments

import com.quaranix.messenger.android.io.model.receive.CommentResponse
import timber.log.Timber

suspend fun commentRefreshCoroutine(viewModel: CommentRepliesViewModel, response: CommentResponse) {
    val subscription = response.copy(permissions = viewModel.mixpanelManager.d()?.permissions)

    viewModel.newsDao.saveResponses(listOf(subscription))
    viewModel.newsDao.findById(subscription.id).also {
        Timber.d("Latest comment like count vm: %s", it.likeCountResponse)
    }.let { comment ->
        comment.subscriptionTargetId?.let { targetId ->
            viewModel.sendComment(targetId, comment.subscriptionToken, comment.subscriptionDestination(viewModel.sharedPrefsStorage.currentUserId()))
        }
    }
}
