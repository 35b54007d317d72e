package filesharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.ShareResult
import app.sharing.IntentProvider
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Hands the downloaded file of an attachment to another app, through this app's file provider.
 */
class FileSharingManager(val context: Context) {

    /**
     * Starts a chooser for the intent that [intentProvider] builds around the file's content uri.
     * An attachment whose file is not on this device gives NOT_DOWNLOADED.
     */
    fun prepareShareIntent(attachment: Attachment, intentProvider: (Uri) -> Intent): LiveData<ShareResult> {
        val localUri = attachment.rawContentUri
        if (localUri == null) {
            return MutableLiveData(ShareResult.NOT_DOWNLOADED)
        }
        val file = File(Uri.parse(localUri).path!!)
        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val chooser = Intent.createChooser(intentProvider(contentUri), attachment.fileName)
        context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return MutableLiveData(ShareResult.SHARED)
    }

    /**
     * Starts a chooser that sends file, of the MIME type type, to another app.
     */
    fun share(file: File, type: String) {
        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, contentUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the attachment's file in an app that can show it. */
    suspend fun open(attachment: Attachment) {
        withContext(Dispatchers.Main) {
            prepareShareIntent(attachment, IntentProvider(this@FileSharingManager, attachment, 0))
        }
    }
}
