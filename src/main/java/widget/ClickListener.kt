package widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.attachment.dpToPx
import app.widget.setSize
import bindings.ClickListenerBinding
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.TeaserWidgetSettings
import image.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.UrlNavigator
import storage.SharedPrefsStorage
import teaser.TeaserSlideAdapter
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

/**
 * Binds a teaser widget: its slides in a pager that moves on to the next slide by itself while
 * the screen is resumed.
 */
class ClickListener(
    binding: ClickListenerBinding,
    private val imageLoader: ImageLoader,
    private val urlNavigator: UrlNavigator,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val mainDispatcher: CoroutineDispatcher,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
) : WidgetViewHolder(binding) {

    private var autoScrollJob: Job? = null

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as TeaserWidgetSettings
        val binding = binding as ClickListenerBinding
        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
            binding.root.setSize(16.dpToPx(), 16.dpToPx())
        } else {
            binding.root.setSize(0, 0)
        }
        binding.pager.adapter = TeaserSlideAdapter(settings.teasers, imageLoader, urlNavigator, sharedPrefsStorage)
        autoScrollJob?.cancel()
        // A single teaser never moves on.
        if (settings.teasers.size > 1) {
            autoScrollJob = lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    while (true) {
                        delay(AUTO_SCROLL_DELAY_MILLIS)
                        binding.pager.currentItem = (binding.pager.currentItem + 1) % settings.teasers.size
                    }
                }
            }
        }
    }

    override fun unbind() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    private companion object {
        const val AUTO_SCROLL_DELAY_MILLIS = 5000L
    }
}
