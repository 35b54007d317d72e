package app.widget

import android.app.Activity
import android.view.View
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import contexts.ComponentManager
import links.LinkClickListener
import navigation.Navigator

/**
 * Shows an album's image: position counts in documents.first, the images with a preview; when none
 * is there, the first of all the album's images in documents.third. The image opens in the device's
 * image viewer, from the screen rootView is shown in.
 */
fun LinkClickListener.navigateViewPagerImageActivity(
    position: Int,
    documents: Triple<List<ImageSource>, List<Attachment>, List<WidgetMediaFileResponse>>,
    rootView: View
) {
    val path = documents.first.getOrNull(position)?.fullNamingImage
        ?: documents.third.firstOrNull()?.let { "/web/senders/${it.senderId}/documents/${it.id}" }
        ?: return
    Navigator(ComponentManager.unwrapContext(rootView.context) as Activity).openImagePreview(path)
}
