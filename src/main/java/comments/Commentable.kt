package comments

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment

/**
 * Something comments are written on, such as an article, a timeline item or a file, with the
 * comments loaded for it so far.
 */
interface Commentable {
    val id: String
    /** What comments are written on; null for nothing. */
    val targetType: TargetTypeEnum?
    val topLevelComments: List<Comment>
    val replyComments: List<Comment>
    val hasMoreComments: Boolean
}
