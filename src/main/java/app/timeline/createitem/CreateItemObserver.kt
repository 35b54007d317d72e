package app.timeline.createitem

import android.app.Activity
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.timeline.details.MediaPreviewAdapter
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import editor.EditMode
import model.FileUpload

/**
 * Follows the composer's view model: kind 0 lists the attached files, 1 closes the screen once
 * the post is published (or says it failed), 2 shows why a file could not be attached.
 */
class CreateItemObserver(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = ActivityCompat.requireViewById<RecyclerView>(activity, R.id.media_recycler_view)
                (list.adapter as MediaPreviewAdapter).submitList(value as List<FileUpload>)
            }
            1 -> when (value as EditMode) {
                EditMode.COMPLETED -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                EditMode.FAILED -> Toast.makeText(activity, activity.viewModel.failedMessage, Toast.LENGTH_LONG).show()
                EditMode.EDITING -> {}
            }
            else -> Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
        }
    }
}
