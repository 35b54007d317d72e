/*
 * Binds a bookmarking widget: it casts the item's settings and the binding to their bookmarking
 * types, sets the empty-state text and the title, then attaches a new BookmarkAdapter to the list
 * and fills it with the settings' bookmarks.
 */
package app.widget

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.BookmarkingWidgetSettings
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState
import translations.TranslationsRepository
import translations.TranslationsRepository as TranslationsStringProvider
import bindings.BookmarkingWidgetBinding
import widgetmodel.WidgetItem
import navigation.UrlNavigator
import widget.feed.WidgetViewHolder
import storage.SharedPrefsStorage
import app.homepage.BookmarkAdapter

/** WidgetViewHolder that renders a simple bookmarking list. */
internal class BookmarkingWidgetViewHolder(
    binding: BookmarkingWidgetBinding,
    private val urlNavigator: UrlNavigator,
    private val prefs: SharedPrefsStorage,
    private val translations: TranslationsRepository,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, n: Int) {
        // This cast throws ClassCastException for any other settings type, so this holder must
        // only receive bookmarking widgets.
        val settings = widget.settings as BookmarkingWidgetSettings
        val b = binding as BookmarkingWidgetBinding

        b.emptyText = (translations as TranslationsStringProvider)
            .getLiveString(R.string.widget_bookmark_empty)

        val titleStr = settings.title
        // A null, empty or whitespace-only title falls back to the translated default title. For
        // example, "  " trims to "" and uses the default; any other title is wrapped untrimmed in
        // MutableLiveData.
        b.title = if (titleStr?.trim().isNullOrEmpty()) {
            translations.getLiveString(R.string.widget_bookmark_default_title)
        } else {
            MutableLiveData(settings.title)
        }

        // Each bind creates a fresh adapter and layout manager for the list.
        val adapter = BookmarkAdapter(urlNavigator, prefs)
        b.bookmarkList.apply {
            layoutManager = LinearLayoutManager(b.root.context)
            this.adapter = adapter
            emptyView = b.emptyView
        }
        val newItems = settings.bookmarks
        synchronized(adapter) {
            // Clearing before adding makes the list show only this widget's bookmarks, and null
            // bookmarks leave it empty.
            adapter.bookmarks.clear()
            newItems?.let { adapter.bookmarks.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
