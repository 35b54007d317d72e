/*
 * Binds one reaction row: the sender's name, an avatar and an icon for the reaction type. The icon
 * comes from a bundled resource, a filled like or the unicode emoji of a stored reaction list. For
 * "user" entries, the avatar is looked up in the local likes store on a coroutine from the
 * adapter's scope, and the Job is kept so that a later bind can cancel it. Other entries load the
 * avatar from the entry's image URL and open the author on click.
 */
package reactions

import com.quaranix.bocconnect.engage.android.R
import core.FeatureManager
import databinding.ReactionItemBinding
import emoji.emojiDrawable
import emoji.reactionIconRes
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.contacts.ListItem
import app.contacts.ListItemViewHolder
import model.Sender
import storage.SharedPrefsStorage
import app.timeline.ui.AuthorClickListener

class ReactionViewHolder(
    private val binding: ReactionItemBinding,
    private val imageLoader: ImageLoader,
    private val reactionsAdapter: ReactionsAdapter,
    private val onClickSender: AuthorClickListener,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val featureManager: FeatureManager,
) : ListItemViewHolder(binding.root) {

    /**
     * This is the pending lookup for the item bound now, or null when there is none. It is
     * replaced on every bind.
     */
    private var userLookup: Job? = null

    override fun bind(listItem: ListItem?) {
        // Holders are reused. A lookup started for an earlier item could finish later and draw
        // that item's avatar here, so it is cancelled first.
        userLookup?.cancel()
        userLookup = null
        (listItem as ReactionItem?)?.let { item ->
            val entry = item.entry
            binding.name.text = entry.name

            with(binding.avatarBinding) {
                // The placeholder is reset before any async load, so a recycled row never shows
                // the previous item's avatar.
                image.setImageResource(R.drawable.ic_person_placeholder)
            }

            val reactionType = entry.reactionType
            val localIconRes = reactionIconRes(reactionType.orEmpty())
            // There are three cases. If a bundled icon exists, it is used. If there is none and
            // the feature is off, the filled like is used. If there is none and the feature is on,
            // drawableRes stays null and the stored reaction list is used instead.
            val fallbackRes = if (localIconRes == null && !featureManager.isEnabled()) R.drawable.ic_like_filled else null
            val drawableRes = localIconRes ?: fallbackRes
            val icon = binding.reactionIcon

            if (drawableRes != null) {
                icon.setImageResource(drawableRes)
            } else {
                val reactions = sharedPrefsStorage.getSocialReactions()
                if (!reactions.isNullOrEmpty()) {
                    // Falls back to the reaction's unicode emoji from the stored reaction list
                    icon.setImageDrawable(
                        sharedPrefsStorage.getSocialReactions()
                            ?.firstOrNull { it.reactionType == reactionType }
                            ?.fallbackUnicode
                            ?.let { emojiDrawable(icon.context, it) }
                    )
                } else {
                    // With no stored reactions the icon is cleared. A type missing from a
                    // non-empty list also ends up as a null drawable.
                    icon.setImageDrawable(null)
                }
            }

            when (entry.type) {
                "user" -> {
                    // User rows get no click action. Removing the listener also stops a recycled
                    // row from keeping the author click of an earlier item.
                    view.setOnClickListener(null)
                    userLookup = reactionsAdapter.launch {
                        val reactionsViewModel = reactionsAdapter.reactionsViewModel
                        // If loadUser finds no user, nothing further happens and the placeholder
                        // set above stays.
                        reactionsViewModel.repository.database.likesDao()
                            .loadUser(item.entry.id)
                            ?.let { user ->
                                withContext(Dispatchers.Main) {
                                    showUser(this@ReactionViewHolder, user)
                                }
                            }
                    }
                }

                else -> {
                    view.setOnClickListener {
                        onClickSender.onAuthorClick(item.entry.author)
                    }
                    with(binding.avatarBinding) {
                        imageLoader.loadImage(
                            entry.imageUrl,
                            entry.name,
                            null,
                            image,
                            initials
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the avatar of a user found in the local store: the picture, or the initials over the
     * user's colour.
     */
    private fun showUser(holder: ReactionViewHolder, user: Sender) {
        // The avatar URL is read under the "avatar" key of imageUrls. The colour and initials are
        // passed along so that the loader can draw the initials.
        with(holder.binding.avatarBinding) {
            holder.imageLoader.loadAvatar(
                user.imageUrls["avatar"],
                user.color,
                user.displayNameInitials.orEmpty(),
                image,
                initials
            )
        }
    }
}
