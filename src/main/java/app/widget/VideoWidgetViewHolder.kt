/*
 * Binds a video widget made of a title, a subtitle, an icon and a clickable thumbnail. The title
 * and subtitle show only when their settings text is non-blank. A thumbnail tap opens the video
 * activity through the Navigator. When the item's data is an image with a non-blank url, the
 * thumbnail is sized to 16:9 from the screen width and the image is loaded into it.
 */
package app.widget

import androidx.core.view.isVisible
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.VideoWidgetSettings
import bindings.VideoWidgetBinding
import app.attachment.dpToPx
import views.setSpacing
import image.ImageLoader
import kotlin.coroutines.CoroutineContext
import navigation.Navigator
import app.attachment.dpToPx as toPx
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetData
import widgetmodel.WidgetItem

class VideoWidgetViewHolder(
        binding: VideoWidgetBinding,
        val navigator: Navigator,
        private val imageLoader: ImageLoader,
        coroutineCtx: CoroutineContext,
        private val widgetAppType: WidgetAppType,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        with(widget.settings as VideoWidgetSettings) {
            (binding as VideoWidgetBinding).apply {
                if (!this@with.title.isNullOrBlank()) {
                    title.isVisible = true
                    title.text = this@with.title
                } else {
                    title.isVisible = false
                }

                if (!this@with.subtitle.isNullOrBlank()) {
                    subtitle.isVisible = true
                    subtitle.text = this@with.subtitle
                } else {
                    subtitle.isVisible = false
                }

                if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                    // The spacing values here are passed through dpToPx before setSpacing.
                    icon.setSpacing(16.dpToPx(), 16.dpToPx())
                } else {
                    icon.setSpacing(0, 0)
                }

                thumbnail.setOnClickListener {
                    // The tap passes the subtitle, not the title, along with the videoUrl.
                    navigator.openVideoActivity(this@with.subtitle, videoUrl)
                }

                // When the data is not an image, or its url is blank, the thumbnail's height and
                // image are left as they are.
                if (widget.data is WidgetData.Image) {
                    val url = widget.data.url
                    if (!url.isNullOrBlank()) {
                        val metrics = root.context.resources.displayMetrics
                        // This gives the screen width in dp; for example, 1080 px at density 2.625
                        // gives about 411.4.
                        val screenWidth = (metrics.widthPixels / metrics.density)

                        val margin = 32
                        // Continuing the example, 411.4 − 32 = 379.4, and 379.4 × 9/16 ≈ 213.4.
                        val documentWidth = screenWidth - margin
                        val ratio = documentWidth * (9f / 16) //16:9 aspect ratio

                        // The example ratio truncates to 213, which is then converted by toPx
                        // before it is set as the thumbnail's height.
                        thumbnail.layoutParams.height = ratio.toInt().toPx()

                        // The image is loaded from the url into the thumbnail through the
                        // ImageLoader.
                        imageLoader.loadPlaceholderImage(url)
                                .into(thumbnail)
                    }
                }
            }
        }
    }

}
