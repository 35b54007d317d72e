/*
 * Asks likesRepository to delete a comment, logging when response.a.J() is true, and passes any
 * thrown Exception to errorHandler.
 */
package app.comments

import timber.log.Timber

suspend fun deleteCommentCoroutine(viewModel: CommentRepliesViewModel, commentId: String) {
    try {
        viewModel.likesRepository.deleteComment(commentId).also { response ->
            if (response.a.J()) {
                Timber.d("Comment deleted successfully")
            }
        }
    } catch (e: Exception) {
        viewModel.errorHandler.handle(e)
    }
}
