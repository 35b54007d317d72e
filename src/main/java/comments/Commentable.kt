package comments

import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * Something comments are written on, such as an article, a timeline item or a file, with the
 * comments loaded for it so far.
 */
interface Commentable {
    val id: String
    val topLevelComments: List<Comment>
    val replyComments: List<Comment>
    val hasMoreComments: Boolean
}
