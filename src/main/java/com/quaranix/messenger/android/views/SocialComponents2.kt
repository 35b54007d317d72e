package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.Comment
import databinding.FragmentCommentsBinding
import databinding.SocialComponentsBinding
import emoji.emojiDrawable
import emoji.reactionIconRes
import social.SocialReaction

/**
 * The social bar under an item: like button and count, comment count, and the subscribe, share
 * and bookmark buttons. The comment count shows the total the backend reported, or the number of
 * comments loaded so far when that is higher, with a "+" while more can be loaded.
 */
class SocialComponents2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = SocialComponentsBinding.inflate(LayoutInflater.from(context), this, true)

    private var totalComments = 0
    private var topLevelComments = 0
    private var replyComments = 0
    private var hasMoreComments = false

    fun setLikeCount(count: Int) {
        binding.likeCount.text = count.toString()
        binding.likersView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setCommentCount(count: Int) {
        totalComments = count
        showCommentCount()
    }

    fun setTopLevelComments(comments: List<Comment>?) {
        topLevelComments = comments?.size ?: 0
        showCommentCount()
    }

    fun setReplyComments(comments: List<Comment>?) {
        replyComments = comments?.size ?: 0
        showCommentCount()
    }

    fun setHasMoreComments(hasMore: Boolean?) {
        hasMoreComments = hasMore == true
        showCommentCount()
    }

    private fun showCommentCount() {
        val loaded = topLevelComments + replyComments
        binding.commentCount.text =
            if (hasMoreComments && totalComments <= loaded) "$loaded+" else maxOf(totalComments, loaded).toString()
    }

    /**
     * Shows the signed-in user's reaction on the like button: the app's icon for it, or its emoji
     * from the network's reactions. Without a reaction the plain like icon is shown, dimmed.
     */
    fun updateReaction(senderReaction: String?, likedBySender: Boolean, reactions: List<SocialReaction>?) {
        val button = binding.likeButton
        val iconRes = senderReaction?.let { reactionIconRes(it) }
        val emoji = reactions?.firstOrNull { it.reactionType == senderReaction }?.fallbackUnicode
        when {
            iconRes != null -> button.setImageResource(iconRes)
            emoji != null -> button.setImageDrawable(emojiDrawable(context, emoji))
            else -> button.setImageResource(R.drawable.ic_like_filled)
        }
        button.isSelected = likedBySender
        button.alpha = if (likedBySender) 1f else 0.5f
    }

    fun setSubscribedState(subscribed: Boolean) {
        binding.subscribeButton.setImageResource(if (subscribed) R.drawable.ic_bell_filled else R.drawable.ic_bell_unfilled)
    }

    fun setShareAllowed(allowed: Boolean) {
        binding.shareButton.visibility = if (allowed) View.VISIBLE else View.GONE
    }

    fun setOnLikeClickListener(listener: () -> Unit) {
        binding.likeButton.setOnClickListener { listener() }
    }

    fun setOnLikeCountListener(listener: () -> Unit) {
        binding.likeCount.setOnClickListener { listener() }
        binding.likersView.setOnClickListener { listener() }
    }

    fun setOnShareClickListener(listener: () -> Unit) {
        binding.shareButton.setOnClickListener { listener() }
    }

    fun setOnToggleSubscriptionClickListener(listener: () -> Unit) {
        binding.subscribeButton.setOnClickListener { listener() }
    }

    fun setOnToggleBookmarkClickListener(listener: () -> Unit) {
        binding.bookmarkButton.setOnClickListener { listener() }
    }

    companion object {

        /**
         * Shows new counts on the bar and lets container, the sheet holding it, measure again.
         */
        fun updateCounters(socialComponents: SocialComponents2, likeCount: Int, commentCount: Int, container: View) {
            socialComponents.setLikeCount(likeCount)
            socialComponents.setCommentCount(commentCount)
            container.requestLayout()
        }

        /**
         * Shows an item's state on the bar under its comments: the user's reaction, the
         * subscription and both counts. Tapping the comments header calls onClose; the comment
         * hint shows only to a signed-in user (currentUserId non-null).
         */
        fun bindActions(
            socialComponents: SocialComponents2,
            liked: Boolean,
            subscribed: Boolean,
            likes: LikeCountResponse?,
            commentCount: Int,
            commentsBinding: FragmentCommentsBinding,
            currentUserId: String?,
            onClose: () -> Unit,
        ) {
            socialComponents.updateReaction(likes?.senderReaction, liked, null)
            socialComponents.setLikeCount(likes?.count ?: 0)
            socialComponents.setSubscribedState(subscribed)
            socialComponents.setCommentCount(commentCount)
            commentsBinding.writeCommentHint.visibility = if (currentUserId != null) View.VISIBLE else View.GONE
            commentsBinding.headerView.setOnClickListener { onClose() }
        }
    }
}
