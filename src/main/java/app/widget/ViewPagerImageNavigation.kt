package app.widget

import android.view.View
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import links.LinkClickListener

/**
 * Opens the photo viewer on an album: at position in documents.first, the images with a preview;
 * when there are none, at the first of all the album's images in documents.third.
 */
fun LinkClickListener.navigateViewPagerImageActivity(
    position: Int,
    documents: Triple<List<ImageSource>, List<Attachment>, List<WidgetMediaFileResponse>>,
    rootView: View
) {
    val images = if (documents.first.isNotEmpty()) {
        documents.first.map { it.copy(url = it.fullNamingImage) }
    } else {
        documents.third.map {
            ImageSource(width = 0, height = 0, url = "/web/senders/${it.senderId}/documents/${it.id}", type = it.contentType)
        }
    }
    if (images.isEmpty()) return
    val context = rootView.context
    context.startActivity(PhotoDetailActivity.intent(context, ArrayList(images), position.coerceIn(images.indices)))
}
