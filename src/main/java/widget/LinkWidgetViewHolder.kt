package widget

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.attachment.dpToPx
import app.widget.setSize
import bindings.LinkWidgetBinding
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LinkWidgetSettings
import image.ImageLoader
import navigation.Navigator
import translations.TranslationsRepository
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

/**
 * Binds a link widget: the linked page's picture, title and description; tapping it opens the
 * link.
 */
class LinkWidgetViewHolder(
    binding: LinkWidgetBinding,
    private val navigator: Navigator,
    private val imageLoader: ImageLoader,
    translationsRepository: TranslationsRepository,
    private val widgetAppType: WidgetAppType,
    lifecycleOwner: LifecycleOwner
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as LinkWidgetSettings
        val binding = binding as LinkWidgetBinding
        // Homepage widgets sit edge to edge; elsewhere they get a side margin.
        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
            binding.root.setSize(16.dpToPx(), 16.dpToPx())
        } else {
            binding.root.setSize(0, 0)
        }
        val imageUrl = settings.imageUrl
        binding.image.isVisible = imageUrl != null
        if (imageUrl != null) {
            imageLoader.loadThumbnail(imageUrl).centerCrop().into(binding.image)
        }
        // Without a title the link itself is the headline.
        binding.titleText.text = settings.title ?: settings.url
        binding.descriptionText.text = settings.description
        binding.descriptionText.isVisible = !settings.description.isNullOrBlank()
        binding.urlText.text = settings.url
        val url = settings.url
        if (url != null) {
            binding.root.setOnClickListener { navigator.webView(url, Navigator.Animation.SIDE_SLIDE) }
        } else {
            // Recycled holders would otherwise keep the previous widget's link.
            binding.root.setOnClickListener(null)
        }
    }
}
