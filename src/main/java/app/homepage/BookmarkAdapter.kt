/*
 * Binds a list of bookmarks to recycler rows. Each row shows a title and an uppercase initial,
 * shows an icon for links to another host, and opens the bookmark's absolute URL on tap. Callers
 * fill the public bookmarks list, and the row count follows its size. The navigator and preference
 * storage go to each view holder, whose stored base URL resolves relative bookmark URLs and is
 * used for the host comparison.
 */
package app.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.databinding.ItemBookmarkBinding
import com.quaranix.messenger.android.io.persistence.data.Bookmark
import app.ui.listeners.SwitchClickListener
import navigation.UrlNavigator
import storage.SharedPrefsStorage
import urls.UrlUtils
import urls.toAbsoluteUrl
import java.util.Locale

class BookmarkAdapter(private val urlNavigator: UrlNavigator, private val sharedPrefsStorage: SharedPrefsStorage) : RecyclerView.Adapter<BookmarkViewHolder>() {

    /**
     * Mutable backing list read directly by getItemCount and onBindViewHolder; nothing here
     * notifies the adapter when it changes, so callers must.
     */
    val bookmarks = ArrayList<Bookmark>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding = ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkViewHolder(binding, this.urlNavigator, this.sharedPrefsStorage)
    }

    override fun getItemCount(): Int {
        return this.bookmarks.size
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmark = this.bookmarks[position]
        // Resolved against the stored base URL so the host check and the click target both use the
        // full form, while the displayed text still uses the raw stored URL.
        val url = toAbsoluteUrl(bookmark.url, holder.sharedPrefsStorage.baseUrl)
        val title = bookmark.title
        // An empty or null title falls back to the raw URL for both views; e.g. title "news" gives
        // initial "N", and no title with url "/feed" shows "/feed" with initial "/".
        if (title != null && title.isNotEmpty()) {
            holder.binding.bookmarkTitle.setText(title)
            // Locale.ROOT keeps the uppercased initial independent of the device language.
            holder.binding.bookmarkInitial.setText(title.first().toString().uppercase(Locale.ROOT))
        } else {
            holder.binding.bookmarkTitle.setText(bookmark.url)
            holder.binding.bookmarkInitial.setText(bookmark.url.first().toString().uppercase(Locale.ROOT))
        }
        holder.binding.bookmarkExternalIcon.visibility =
            if (UrlUtils.isSameHost(url, holder.sharedPrefsStorage.baseUrl)) View.GONE else View.VISIBLE
        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // position so a recycled row opens its current URL.
        holder.itemView.setOnClickListener(SwitchClickListener(3, url, holder))
    }
}
