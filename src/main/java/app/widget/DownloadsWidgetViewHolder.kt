/*
 * Binds a downloads widget whose list is shown through a new DownloadsAdapter on each bind. It
 * first sets the data-binding variables for the title and the empty-state title, then flushes
 * them. Next it wires the list's layout manager, adapter and empty view. Items are pushed into the
 * adapter last.
 */
package app.widget

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.DownloadsWidgetSettings
import bindings.DownloadsWidgetBinding
import downloads.DownloadsAdapter
import navigation.Navigator
import translations.TranslationsRepository
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

class DownloadsWidgetViewHolder(
        binding: DownloadsWidgetBinding,
        private val navigator: Navigator,
        private val translationsRepository: TranslationsRepository
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val adapter = DownloadsAdapter(navigator)
        with(widget.settings as DownloadsWidgetSettings) {
            (binding as DownloadsWidgetBinding).apply {
                emptyTitle = translationsRepository.translate(R.string.widget_downloads_empty)

                if (!this@with.title.isNullOrBlank()) {
                    // A non-blank settings title is wrapped in MutableLiveData, because this
                    // variable also takes the translated default title.
                    this.title = MutableLiveData(this@with.title)
                } else {
                    this.title = translationsRepository.translate(R.string.widget_downloads_default_title)
                }

                // This forces the pending binding variables onto the views now rather than on the
                // next frame.
                executePendingBindings()

                // The binding's emptyView is copied out first, because inside `list.apply` the
                // name `emptyView` refers to the list's own property.
                val placeholder = emptyView
                list.apply {
                    layoutManager = LinearLayoutManager(root.context)
                    this.adapter = adapter
                    emptyView = placeholder
                }
            }

            // Items go in after the adapter is attached, so the list and its empty view reflect
            // them immediately.
            adapter.setItems(items)
        }
    }

}
