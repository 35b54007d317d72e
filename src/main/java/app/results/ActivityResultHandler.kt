package app.results

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.channel.ui.ChannelActivity

/**
 * Receives the photo or video picked in the system photo picker and adds it to the channel's
 * pending files. A closed picker gives no uri and adds nothing. kind is the number the call site
 * was given.
 */
class ActivityResultHandler(private val activity: ChannelActivity, private val kind: Int) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            activity.viewModel.uploadFile(true, result)
        }
    }
}
