package bookmarks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SwitchClickListener
import com.quaranix.messenger.android.databinding.ItemBookmarkBinding
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import entities.BookmarkItem
import java.util.Locale

/**
 * The user's saved bookmarks; a tap opens the saved item through the fragment's content router.
 */
class SavedBookmarkAdapter(private val fragment: BookmarksFragment) : RecyclerView.Adapter<SavedBookmarkAdapter.ViewHolder>() {

    var bookmarks: List<BookmarkResponse> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return bookmarks.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bookmark = bookmarks[position]
        holder.binding.bookmarkTitle.text = bookmark.title
        holder.binding.bookmarkInitial.text = bookmark.title.take(1).uppercase(Locale.ROOT)
        holder.binding.bookmarkExternalIcon.visibility = View.GONE
        // The backend's answer names no group, so the article opens without one.
        val item = BookmarkItem(bookmark.targetId ?: bookmark.id, BookmarkItem.Target(null))
        holder.itemView.setOnClickListener(SwitchClickListener(2, fragment, item))
    }
}
