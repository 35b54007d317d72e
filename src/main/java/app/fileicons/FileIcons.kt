package app.fileicons

import com.quaranix.bocconnect.engage.android.R
import icons.resolveIconResource
import com.quaranix.messenger.android.io.model.AttachmentType

/**
 * The icons of the documents list: folders have their own, files the icon of their type.
 */
object FileIcons {

    fun iconFor(type: AttachmentType, folder: Boolean): Int =
        if (folder) R.drawable.ic_folder else resolveIconResource(type, false)
}
