package widget

import androidx.core.view.isVisible
import bindings.ChannelWidgetBinding
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ChannelWidgetSettings
import navigation.Navigator
import translations.TranslationsRepository
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

/**
 * Binds a channel widget: the name and description of a page of the network, with a button
 * opening that page.
 */
class ChannelFragment(
    binding: ChannelWidgetBinding,
    private val navigator: Navigator,
    private val translationsRepository: TranslationsRepository
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as ChannelWidgetSettings
        val binding = binding as ChannelWidgetBinding
        binding.nameText.text = settings.name
        binding.descriptionText.text = settings.description
        binding.descriptionText.isVisible = !settings.description.isNullOrBlank()
        binding.openButton.text = translationsRepository.getString(R.string.widget_channel_open)
        val pageId = settings.pageId
        // Without a page there is nothing to open.
        binding.openButton.isVisible = pageId != null
        binding.openButton.setOnClickListener { pageId?.let { navigator.openPage(it) } }
    }
}
