package gc

import android.net.Uri
import android.os.Environment
import android.webkit.ValueCallback
import androidx.fragment.app.Fragment
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Answers a web page's file request from the fragment showing it: filePathCallback waits for the
 * picked files, and cameraPhotoPath names the file a camera photo is written to.
 */
class FileChooserHelper(fragment: Fragment) {

    val fragmentRef = WeakReference(fragment)

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var cameraPhotoPath: String? = null

    companion object {

        /**
         * A new, empty JPEG file in the shared pictures directory, named after the current time.
         */
        @JvmStatic
        fun createImageFile(): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        }
    }
}
