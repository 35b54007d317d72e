/*
 * Binds a latest-files widget item. The translated empty text and title are set as binding
 * variables and applied at once by executePendingBindings. A new LatestFilesAdapter is then
 * attached to a vertical list with the empty container as its empty view, and files reach the
 * adapter only when the item's data is FilesData.
 */
package app.widget

import androidx.core.view.isGone
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.LatestFilesWidgetBinding
import app.files.LatestFilesAdapter
import navigation.Navigator
import translations.TranslationsRepository
import widgetmodel.FilesData
import widgetmodel.WidgetItem
import widget.feed.WidgetViewHolder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestFilesWidgetSettings
import image.ImageLoader

class LatestFilesWidgetViewHolder(
    binding: LatestFilesWidgetBinding,
    private val navigator: Navigator,
    private val translationsRepository: TranslationsRepository,
    imageLoader: ImageLoader,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val adapter = LatestFilesAdapter(navigator)
        val settings = widget.settings as LatestFilesWidgetSettings
        val binding = binding as LatestFilesWidgetBinding

        with(binding) {
            emptyText =
                translationsRepository.translate(R.string.widget_latest_files_empty)

            // A null or empty settings title falls back to the translated default; any other
            // title, even one of only spaces, is wrapped in MutableLiveData.
            title = settings.title.takeIf { !it.isNullOrEmpty() }?.let { MutableLiveData(it) } ?: translationsRepository.translate(R.string.widget_latest_files_default_title)

            // The title row is hidden only for a whitespace-only title, e.g. three spaces; null
            // and empty titles keep it visible with the default text.
            titleContainer.isGone =
                !settings.title.isNullOrEmpty() && settings.title.trim().isEmpty()

            executePendingBindings()

            list.apply {
                val llm = LinearLayoutManager(binding.root.context)
                setLayoutManager(llm)
                setAdapter(adapter)
                emptyView = emptyContainer
            }
        }

        val widgetData = widget.data
        if (widgetData is FilesData) {
            adapter.setFiles(widgetData.files)
        }
    }
}
