/*
 * Stores an updated comment from a socket event, stamped with the current subscription target's
 * permissions, or null when there is no target.
 */
package app.comments

import com.quaranix.messenger.android.io.model.receive.CommentResponse

class CommentUpdateSync(
    private val repository: CommentViewModel,
    private val update: CommentResponse,
) {
    suspend fun run() {
        val target = repository.subscriptionTarget.value
        repository.commentRepository.saveResponses(listOf(update.copy(permissions = target?.permissions)))
    }
}
