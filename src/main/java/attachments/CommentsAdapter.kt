package attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.channel.ui.UploadDismissListener
import app.databinding.FileUploadItemBinding
import com.quaranix.messenger.android.io.model.UploadState
import model.FileUpload

/**
 * The strip of files attached to a comment being written: each shows its name, a progress bar
 * until the upload is done, and a button that drops it.
 */
class CommentsAdapter(
    private val dismissListener: UploadDismissListener,
) : ListAdapter<FileUpload, CommentsAdapter.UploadViewHolder>(UploadDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder =
        UploadViewHolder(FileUploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
        val upload = getItem(position)
        with(holder.binding) {
            fileUploadName.text = upload.filename.orEmpty()
            fileUploadDismiss.setOnClickListener { dismissListener.onUploadDismissed(upload) }
            val inProgress = upload.uploadState == UploadState.PENDING || upload.uploadState == UploadState.UPLOADING
            fileUploadProgressBarContainer.visibility = if (inProgress) View.VISIBLE else View.GONE
        }
    }

    class UploadViewHolder(val binding: FileUploadItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object UploadDiff : DiffUtil.ItemCallback<FileUpload>() {
        override fun areItemsTheSame(oldItem: FileUpload, newItem: FileUpload): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FileUpload, newItem: FileUpload): Boolean = oldItem == newItem
    }
}
