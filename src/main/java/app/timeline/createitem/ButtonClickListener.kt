package app.timeline.createitem

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * The composer's attach buttons: kind 0 picks photos, 1 files, 2 takes a photo with the camera.
 * The request codes are those the activity's onActivityResult reads (1 gallery, 2 camera, 3 files).
 */
class ButtonClickListener(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.openImagePicker(1)
            1 -> activity.openFilePicker(3)
            else -> {
                @Suppress("DEPRECATION")
                activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2)
            }
        }
    }
}
