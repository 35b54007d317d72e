package wf

import app.comment.CommentRepositoryImpl
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.Comment
import comments.Commentable
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CancellationException

/**
 * The comments of the things comments are written on (articles, timeline items, files): fetched
 * from the backend a page at a time and stored, where the comment screens read them.
 */
class CommentableRepository(
    private val apiInterface: CoyoApiInterface,
    private val commentRepository: CommentRepositoryImpl,
    private val errorHandler: ViewModelErrorHandler
) {

    /** Stores the newest page of comments of the commentable a screen now shows. */
    suspend fun load(commentable: Commentable) {
        if (commentable.id.isNotBlank()) {
            loadComments(commentable.id, 0)
        }
    }

    /**
     * Stores the next page of the comments on comment's target, the last one stored, once at
     * least a full page is stored.
     */
    suspend fun loadAfter(comment: Comment) {
        val targetId = comment.targetId ?: return
        val stored = commentRepository.countByTarget(targetId, comment.targetType ?: return)
        if (stored >= PAGE_SIZE) {
            loadComments(targetId, stored)
        }
    }

    /**
     * Stores the page of the commentable's comments that starts offset comments in, newest first.
     * A failure is shown as the screens show errors.
     */
    suspend fun loadComments(commentableId: String, offset: Int) {
        try {
            commentRepository.saveResponses(apiInterface.getComments(listOf(commentableId), offset, PAGE_SIZE))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler.handle(e)
        }
    }

    companion object {
        /** The page size of the stored comment list too. */
        const val PAGE_SIZE = 20
    }
}
