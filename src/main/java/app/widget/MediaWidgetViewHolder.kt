/*
 * Binds a media-album widget item. Album text fills the title, location and description, and the
 * album's elements are split by content type into images and other documents. Images with a
 * preview are shown in a Compose preview, documents are listed in a non-scrolling RecyclerView,
 * and a button opens all images when none of them has a preview. Image taps and the button both
 * pass the image lists to the link click handler's view-pager navigation. The holder also forwards
 * clicked links to the UrlNavigator.
 */
package app.widget

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ViewUtils
import bindings.MediaWidgetBinding
import app.enumswitch.AttachmentTypeResolver
import app.imaging.CoilImageLoader
import links.LinkClickListener
import app.links.UrlResolver
import app.mediapreview.MediaPreviewContent
import navigation.Navigator
import navigation.UrlNavigator
import translations.TranslationsRepository
import widgetmodel.WidgetItem
import widget.feed.WidgetViewHolder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsLinkAndAttachmentPreviewAdapter
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.MediaWidgetSettings
import com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager
import image.ImageLoader
import io.noties.markwon.Markwon

class MediaWidgetViewHolder(
    binding: MediaWidgetBinding,
    markwon: Markwon,
    private val urlNavigator: UrlNavigator,
    private val imageLoader: ImageLoader,
    private val linkMessageClickedHandler: LinkClickListener,
    private val spacingItemDecoration: RecyclerView.ItemDecoration,
    val navigator: Navigator,
    private val translationsRepository: TranslationsRepository,
    private val coilImageLoader: CoilImageLoader,
    private val imageUrlFormatter: UrlResolver,
) : WidgetViewHolder(binding), LinkClickListener {

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as MediaWidgetSettings
        val binding = binding as MediaWidgetBinding
        val album = settings.album

        binding.title.text = album.title
        binding.location.text = album.location
        binding.description.text = album.description

        ViewUtils.hideIfNullOrBlank(binding.title, album.title)
        ViewUtils.hideIfNullOrBlank(binding.location, album.location)
        // The location icon is hidden together with the location text, because both follow the
        // album location.
        ViewUtils.hideIfNullOrBlank(binding.locationIcon, album.location)
        ViewUtils.hideIfNullOrBlank(binding.description, album.description)

        // Prepare the attachment list
        val previewAdapter = TimelineDetailsLinkAndAttachmentPreviewAdapter(imageLoader, linkMessageClickedHandler)
        binding.recycler.apply {
            layoutManager = NonScrollingLinearLayoutManager(binding.root.context)
            // A holder bound again keeps one spacing, not one for each bind
            removeItemDecoration(spacingItemDecoration)
            addItemDecoration(spacingItemDecoration)
            adapter = previewAdapter
        }

        // Collect all attachments
        val orgImages = settings.elements.filter { it.contentType.startsWith("image/") }

        val documents = mutableListOf<Attachment>()
        documents.addAll(settings.elements
            .filter { !it.contentType.startsWith("image/") }
            .map { document ->
                Attachment(
                    id = document.id,
                    previewId = document.id,
                    senderId = document.senderId,
                    fileName = document.name,
                    mimeType = document.contentType,
                    type = AttachmentTypeResolver.resolve(document.name),
                    payloadSize = 0L,
                    originalPayloadSize = 0L,
                    thumbnailSize = 0L,
                    previewUrl = document.documentUrl,
                    url = null,
                    renditionId = document.id,
                    storage = AttachmentStorage.LOCAL_FILE_LIBRARY
                )
            })

        // Only images flagged as preview reach the Compose view. Their ImageSource entries have
        // zero width and height and use the document path as fullNamingImage.
        val fullOrgImages = orgImages.filter { it.preview }
        val images = fullOrgImages.map { it.toImageSource() }

        if (images.isNotEmpty()) {
            // Compose
            binding.composeView.apply {
                setContent {
                    // A tap passes the tapped index, with the preview images in the first slot and
                    // the full image list in the third; opening a file does nothing here.
                    MediaPreviewContent(images = images, onImageTap = {
                        linkMessageClickedHandler.navigateViewPagerImageActivity(
                            position = it,
                            documents = Triple(images, emptyList(), orgImages),
                            rootView = itemView,
                        )
                    }, onOpenFile = {})
                }
                isVisible = true
            }

        } else {
            binding.composeView.isVisible = false
        }

        // RecyclerView
        binding.recycler.apply {
            if (documents.isNotEmpty()) {
                isVisible = true
                (adapter as TimelineDetailsLinkAndAttachmentPreviewAdapter).apply {
                    items = documents
                    notifyDataSetChanged()
                }
            } else {
                isVisible = false
            }
        }

        // Show the image button only when there are images but none of them has a preview
        ViewUtils.setVisible(
            binding.previewImages,
            (orgImages.isEmpty() || images.isNullOrEmpty().not()).not()
        )

        // The count covers every image element, previewed or not. For example, 3 images with 1
        // preview give "3" and keep the button hidden; the button shows only when all 3 lack a
        // preview.
        binding.viewItemsTitle =
            translationsRepository.translate(R.string.widget_media_view_items_title, orgImages.size.toString())

        binding.previewImages.setOnClickListener {
            // The button opens the viewer at the first image with only the full image list,
            // leaving the preview list empty.
            linkMessageClickedHandler.navigateViewPagerImageActivity(
                position = 0,
                documents = Triple(emptyList(), emptyList(), orgImages),
                rootView = it
            )
        }
    }

    /**
     * Forwards a clicked link to the UrlNavigator, passing the URL alone.
     */
    override fun onLinkClick(url: String) {
        urlNavigator.navigate(url)
    }

    private fun WidgetMediaFileResponse.toImageSource() = ImageSource(
            width = 0,
            height = 0,
            type = contentType,
            fullNamingImage = documentUrl
        )

    /**
     * Document path built from the element's sender and id, e.g. sender 7 and id 42 give
     * /web/senders/7/documents/42. It serves both as the attachment preview URL and as the image
     * sources' fullNamingImage.
     */
    private val WidgetMediaFileResponse.documentUrl: String
        get() = "/web/senders/$senderId/documents/$id"
}
