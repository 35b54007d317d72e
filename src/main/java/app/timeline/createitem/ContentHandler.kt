package app.timeline.createitem

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * Attaches to the post what the photo picker returned, and what the keyboard inserts into the text
 * (an image or GIF).
 */
class ContentHandler(
    private val activity: CreateTimelineItemActivity
) : ActivityResultCallback<Uri?>, InputConnectionCompat.OnCommitContentListener {

    /** A cancelled pick returns null and attaches nothing. */
    override fun onActivityResult(result: Uri?) {
        result?.let { activity.viewModel.addAttachmentFromUri(true, it) }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (exception: Exception) {
                return false
            }
        }
        activity.viewModel.addAttachmentFromUri(true, inputContentInfo.contentUri)
        return true
    }
}
