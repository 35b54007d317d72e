package wf

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.CreateCommentRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.persistence.data.Comment
import app.comment.CommentRepositoryImpl
import retrofit2.Response
import storage.SharedPrefsStorage

/**
 * What the user does with comments on the backend, and with the stored comments the screens show.
 */
class CommentsInteractor(
    private val apiInterface: CoyoApiInterface,
    private val commentRepository: CommentRepositoryImpl,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    suspend fun reportComment(commentId: String, message: String, anonymous: Boolean): Response<Unit> =
        apiInterface.reportItem(ReportItemRequest(message, TargetTypeEnum.COMMENT, commentId, anonymous))

    suspend fun createComment(targetId: String, message: String, fileIds: List<String>): CommentResponse =
        apiInterface.createComment(CreateCommentRequest(targetId, message, fileIds))

    /** Deletes the comment on the backend, then from the stored comments the screens show. */
    suspend fun deleteComment(commentId: String) {
        apiInterface.deleteComment(commentId)
        commentRepository.deleteById(commentId)
    }

    /** Drops the stored comment that was deleted elsewhere. */
    fun removeStoredComment(commentId: String) = commentRepository.deleteById(commentId)

    /**
     * Shows the comment in the reader's content language, or its original again when the
     * translation is showing. The backend translates it the first time; the translation is stored
     * with the comment, so the lists showing it redraw. Runs the stored-comment updates on the
     * calling thread, which must not be the main thread.
     */
    suspend fun toggleTranslation(comment: Comment) {
        if (!comment.isTranslatable) return
        if (comment.isTranslationDisplayed) {
            commentRepository.updateTranslationDisplayed(comment.id, false)
            return
        }
        if (comment.translatedMessage == null) {
            val translation = apiInterface.translateContent(
                mapOf(
                    "title" to "",
                    "content" to comment.message,
                    "language" to sharedPrefsStorage.contentLanguage,
                    "availableLanguages" to emptyList<String>(),
                    "html" to false
                )
            )
            commentRepository.updateTranslatedMessage(comment.id, translation.content)
        }
        commentRepository.updateTranslationDisplayed(comment.id, true)
    }
}
