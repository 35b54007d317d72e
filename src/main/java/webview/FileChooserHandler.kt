package webview

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.lang.ref.WeakReference

/**
 * Answers a web page's file input: the user picks a file or takes a photo, and the fragment's
 * onActivityResult (request code [REQUEST_CODE]) hands the result to [filePathCallback].
 */
class FileChooserHandler(private val fragment: WeakReference<Fragment>) {

    /**
     * The page's request still waiting for a file; the fragment answers it and clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Where the camera writes a photo taken for the waiting request (a content uri).
     */
    var cameraPhotoPath: String? = null

    /**
     * An earlier request still waiting is answered with nothing first. Without its fragment the
     * request is declined, and the web view answers it itself.
     */
    @Suppress("DEPRECATION")
    fun showFileChooser(callback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        val fragment = fragment.get()?.takeIf { it.isAdded } ?: return false
        filePathCallback = callback

        val context = fragment.requireContext()
        val photo = File.createTempFile("web_upload_", ".jpg", context.cacheDir)
        val photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
        cameraPhotoPath = photoUri.toString()
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooser = Intent.createChooser(params.createIntent(), null)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera))
        fragment.startActivityForResult(chooser, REQUEST_CODE)
        return true
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
