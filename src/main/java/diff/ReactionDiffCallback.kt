package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.contacts.ListItem

/**
 * Pairs reaction rows by the id of the sender who reacted; a pair is unchanged while the stored
 * reaction is equal.
 */
class ReactionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ListItem).key == (newItem as ListItem).key

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
