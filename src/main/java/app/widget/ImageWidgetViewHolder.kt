/*
 * Binds an image widget item. The root height is sized from the aspect ratio and the display
 * width, and the sender's document image is loaded into the image view. The container is sized
 * unless the widget is on the homepage, and clicks are wired: a tap opens the configured link and
 * a long press opens an image preview. The document URL built in bind is shared by the image load
 * and the long-click preview.
 */
package app.widget

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import bindings.ImageWidgetBinding
import app.attachment.dpToPx
import navigation.Navigator
import navigation.UrlNavigator
import app.realtime.PreviewManager
import widgetmodel.WidgetItem
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.ImageWidgetSettings
import image.ImageLoader

class ImageWidgetViewHolder(
    binding: ImageWidgetBinding,
    private val imageLoader: ImageLoader,
    val urlNavigator: UrlNavigator,
    private val navigator: Navigator,
    private val widgetAppType: WidgetAppType,
    previewManager: PreviewManager,
    private val lifecycleOwner: LifecycleOwner,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as ImageWidgetSettings
        val binding = binding as ImageWidgetBinding
        val context = binding.root.context

        // Calculate dynamic height, based on the given aspect ratio
        val displayWidth = context.resources.displayMetrics.widthPixels
        val imageWidth = settings.aspectX
        val imageHeight = settings.aspectY
        // The ratio path needs both aspect values. If both are present but either is zero or
        // negative, the height is 0. If one is missing, the height falls back to a third of the
        // width, e.g. 1080 px gives 360 px.
        if (imageWidth != null && imageHeight != null) {
            if (imageWidth > 0f && imageHeight > 0f) {
                val aspectRatio = (imageHeight / imageWidth)
                // Height is display width times aspectY / aspectX, e.g. 1080 px wide with 4 and 3
                // gives 810 px.
                binding.root.layoutParams.height = (displayWidth * aspectRatio).toInt()
            } else {
                binding.root.layoutParams.height = 0
            }
        } else {
            // Without an aspect ratio the image is one third of the display width high
            binding.root.layoutParams.height = (displayWidth * (1f / 3f)).toInt()
        }

        // Built even when senderId is null, but only used below when senderId is present.
        val webDocumentUrl =
            "/web/senders/${settings.senderId}/documents/${settings.documentId}?type=XL"
        val senderId = settings.senderId
        val documentId = settings.documentId
        // The image is requested only when a senderId exists. Its requestBuilder is a second
        // loadWithFallback request built from the same URL, sender and file, and the result is
        // center-cropped into the image view.
        if (senderId != null) {
            imageLoader
                .loadWithFallback(
                    url = webDocumentUrl,
                    senderId = senderId,
                    fileId = documentId,
                    lifecycleOwner = lifecycleOwner,
                    requestBuilder = imageLoader.loadWithFallback(
                        url = webDocumentUrl,
                        senderId = senderId,
                        fileId = documentId,
                        lifecycleOwner = lifecycleOwner,
                        requestBuilder = null
                    )
                )
                .centerCrop()
                .into(binding.image)
        }

        // Every app type except the homepage gives the container a setSize of 16 dp by 16 dp; the
        // homepage uses 0 by 0.
        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
            binding.container.setSize(16.dpToPx(), 16.dpToPx())
        } else {
            binding.container.setSize(0, 0)
        }

        // A null, empty or whitespace-only url hides the link icon and removes the click listener,
        // so a recycled holder does not keep the previous item's link.
        if (!settings.url.isNullOrBlank()) {
            binding.linkIcon.isVisible = true
            binding.container.setOnClickListener {
                // Timeline widgets route the url through the UrlNavigator, while every other app
                // type opens it in the navigator's web view; both use a side slide.
                if (widgetAppType == WidgetAppType.APP_TYPE_TIMELINE
                ) {
                    urlNavigator.navigate(
                        settings.url,
                        Navigator.Animation.SIDE_SLIDE
                    )
                } else {
                    navigator.webView(
                        settings.url,
                        Navigator.Animation.SIDE_SLIDE
                    )
                }

            }
        } else {
            binding.linkIcon.isVisible = false
            binding.container.setOnClickListener(null)
        }

        // The long click always returns true, marking it as handled, even when there is no
        // senderId and nothing is opened.
        binding.container.setOnLongClickListener {
            if (senderId != null) navigator.openImagePreview(webDocumentUrl)
            true
        }
    }
}
