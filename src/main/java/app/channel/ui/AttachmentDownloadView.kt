package app.channel.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import java.io.File

/**
 * A view for an attachment that is downloaded on demand; once its file is on this device, it opens it.
 */
open class AttachmentDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Opens the file at [localPath] in an app that can show it; without a path nothing happens. */
    fun openFile(localPath: String?) {
        if (localPath == null) {
            return
        }
        val file = File(localPath)
        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(contentUri, type ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
