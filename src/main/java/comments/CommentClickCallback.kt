package comments

import android.net.Uri
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.news.CommentListItem
import widget.InputBoxListener

/**
 * What a comments screen does for taps in its comment rows and for the attachment actions of its
 * input box.
 */
interface CommentClickCallback : InputBoxListener {
    fun onReactionClick(commentItem: CommentListItem, reaction: String?)
    fun onDelete(commentId: String)
    fun onShowReplies(item: CommentListItem?)
    fun onReplyClick(item: CommentListItem?)
    fun onDownload(downloadUrl: String, name: String?)
    fun openFilePicker()
    fun onContentReceived(uri: Uri)
    fun onRequestPermissions()
    fun onPick()

    override fun onContentCommitted(inputContentInfo: InputContentInfoCompat) = onContentReceived(inputContentInfo.contentUri)

    override fun onChooseFromFilesClicked() = openFilePicker()

    override fun onChooseFromGalleryClicked() = onPick()

    /** Comments take no camera shots of their own: the media picker offers what the device holds. */
    override fun onTakePictureClicked() = onPick()
}
