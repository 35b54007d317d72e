package comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.news.CommentListItem
import app.news.CommentOptionsDialog
import com.quaranix.messenger.android.io.persistence.data.Comment
import databinding.CommentRowBinding
import model.Sender

/**
 * Pages the comments of a thread: each row shows the message, in its translation when that is
 * shown, and, with reactions enabled, how many reacted to it. compactMode keeps each message to
 * two lines. Tapping a comment the user may delete offers deleting it, and tapping its like icon
 * gives or takes back the user's like; both go to callback.
 */
class LikesAdapter(private val callback: CommentClickCallback) : PagedListAdapter<Comment, LikesAdapter.CommentViewHolder>(CommentDiff) {

    var reactionsEnabled = false
    var compactMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(CommentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = getItem(position)
        with(holder.binding) {
            commentMessage.text =
                if (comment?.isTranslationDisplayed == true) comment.translatedMessage else comment?.message
            commentMessage.maxLines = if (compactMode) 2 else Int.MAX_VALUE
            val reactions = comment?.likeCountResponse?.count ?: 0
            commentReactions.visibility = if (reactionsEnabled && reactions > 0) View.VISIBLE else View.GONE
            commentReactions.text = reactions.toString()
            // Liking is open to everyone the comment lets like; the icon shows the user's own like.
            commentLike.visibility = if (comment?.permissions?.like == true) View.VISIBLE else View.GONE
            commentLike.isSelected = comment?.likeCountResponse?.likedBySender == true
            commentLike.setOnClickListener {
                comment?.let { callback.onReactionClick(CommentListItem(it, Sender.EMPTY, ArrayList<Any>(), emptyList<Any>()), null) }
            }
            root.setOnClickListener(
                if (comment?.permissions?.delete == true) View.OnClickListener { showOptions(it, comment) } else null
            )
        }
    }

    private fun showOptions(row: View, comment: Comment) {
        lateinit var dialog: CommentOptionsDialog
        dialog = CommentOptionsDialog(true, false, {
            callback.onDelete(comment.id)
            dialog.dismiss()
        }, {})
        dialog.show(FragmentManager.findFragment<Fragment>(row).childFragmentManager, "CommentOptionsDialog")
    }

    class CommentViewHolder(val binding: CommentRowBinding) : RecyclerView.ViewHolder(binding.root)

    private object CommentDiff : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
    }
}
