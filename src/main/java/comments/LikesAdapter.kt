package comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaranix.bocconnect.engage.android.R
import app.news.CommentListItem
import app.news.CommentViewHolder
import app.news.EditCommentClickListener
import com.quaranix.messenger.android.io.persistence.data.Comment
import core.FeatureManager
import databinding.CommentRowBinding
import model.Sender

/**
 * Pages the comments of a thread: each row shows the message, in its translation when that is
 * shown, and, with reactions enabled, how many reacted to it. compactMode keeps each message to
 * two lines. Tapping a comment offers deleting it when the user may, and reporting it when another
 * wrote it; tapping its like icon gives or takes back the user's like; a comment that takes replies
 * offers replying to it, and one with replies shows how many and opens them; all go to callback.
 */
class LikesAdapter(
    private val callback: CommentClickCallback,
    private val featureManager: FeatureManager,
    private val currentUserId: String?
) : PagedListAdapter<Comment, CommentViewHolder>(CommentDiff) {

    var reactionsEnabled = false
    var compactMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(
            CommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            featureManager,
            callback,
            null,
            FragmentManager.findFragment(parent)
        )

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)
        with(CommentRowBinding.bind(holder.rootView)) {
            commentMessage.text =
                if (comment?.isTranslationDisplayed == true) comment.translatedMessage else comment?.message
            commentMessage.maxLines = if (compactMode) 2 else Int.MAX_VALUE
            val reactions = comment?.likeCountResponse?.count ?: 0
            commentReactions.visibility = if (reactionsEnabled && reactions > 0) View.VISIBLE else View.GONE
            commentReactions.text = reactions.toString()
            // Liking is open to everyone the comment lets like; the icon shows the user's own like.
            commentLike.visibility = if (comment?.permissions?.like == true) View.VISIBLE else View.GONE
            commentLike.isSelected = comment?.likeCountResponse?.likedBySender == true
            // The row knows its author by id; a reply looks up the rest of them where it needs it.
            val item = comment?.let {
                CommentListItem(it, Sender(it.senderId.orEmpty(), null, 0L, 0L, null, null, null, false, emptyMap(), null, false),
                    ArrayList<Any>(), emptyList<Any>())
            }
            commentLike.setOnClickListener {
                item?.let { callback.onReactionClick(it, null) }
            }
            commentReply.visibility = if (comment?.permissions?.comment == true) View.VISIBLE else View.GONE
            commentReply.setOnClickListener { callback.onReplyClick(item) }
            val replies = comment?.subCommentCount ?: 0
            commentReplies.visibility = if (replies > 0) View.VISIBLE else View.GONE
            commentReplies.text = root.resources.getQuantityString(R.plurals.comment_replies_count, replies, replies)
            commentReplies.setOnClickListener { callback.onShowReplies(item) }
            // A removed comment offers nothing; the user's own may be deleted, another's reported.
            val canDelete = comment?.permissions?.delete == true
            val canReport = comment != null && comment.senderId != currentUserId
            root.setOnClickListener(
                if (item != null && (canDelete || canReport)) {
                    EditCommentClickListener(!item.comment.removed, canDelete, canReport, holder, item)
                } else {
                    null
                }
            )
        }
    }

    private object CommentDiff : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
    }
}
