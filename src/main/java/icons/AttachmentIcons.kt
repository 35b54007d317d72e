package icons

import androidx.annotation.DrawableRes
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType

/**
 * The icon shown for an attachment of [type]. Images and videos get the image icon, or its
 * placeholder variant when [placeholder] is set; every other file gets the document icon.
 */
@DrawableRes
fun resolveIconResource(type: AttachmentType, placeholder: Boolean): Int = when (type) {
    AttachmentType.IMAGE, AttachmentType.VIDEO -> if (placeholder) R.drawable.ic_image_place_holder else R.drawable.ic_image
    else -> R.drawable.ic_document
}
