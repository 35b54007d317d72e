package app.timeline.details

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.UploadDismissListener
import model.FileUpload

/**
 * The files attached to a post being written, one row each with its name and a button that takes
 * it off the post through dismissListener.
 */
class MediaPreviewAdapter(
    private val dismissListener: UploadDismissListener
) : ListAdapter<FileUpload, MediaPreviewAdapter.UploadHolder>(UploadDiff) {

    class UploadHolder(row: LinearLayout, val nameView: TextView, val dismissButton: ImageButton) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadHolder {
        val context = parent.context
        val nameView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val dismissButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        }
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(nameView)
            addView(dismissButton)
        }
        return UploadHolder(row, nameView, dismissButton)
    }

    /** Until the upload names the file, the row shows its address on the device. */
    override fun onBindViewHolder(holder: UploadHolder, position: Int) {
        val upload = getItem(position)
        holder.nameView.text = upload.filename ?: upload.localUri
        holder.dismissButton.setOnClickListener { dismissListener.onUploadDismissed(upload) }
    }

    private object UploadDiff : DiffUtil.ItemCallback<FileUpload>() {
        override fun areItemsTheSame(oldItem: FileUpload, newItem: FileUpload) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FileUpload, newItem: FileUpload) = oldItem == newItem
    }
}
