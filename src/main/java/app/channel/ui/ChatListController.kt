package app.channel.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.FileUploadItemBinding
import app.realtime.FileUploader
import app.realtime.PreviewManager
import databinding.ImageUploadItemBinding
import image.ImageLoader
import model.FileUpload

/**
 * The files picked for the next message, shown above the chat box while they upload: images
 * in an ImageUploadViewHolder, other files in a FileUploadViewHolder. Each hands its dismiss
 * button's click to the dismiss listener.
 */
class ChatListController(
    private val imageLoader: ImageLoader,
    private val dismissListener: UploadDismissListener,
    previewManager: PreviewManager,
    private val fileUploader: FileUploader,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<FileUpload, AttachmentViewHolder>(UPLOAD_DIFF) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).contentType?.startsWith("image/") == true) VIEW_TYPE_IMAGE else VIEW_TYPE_FILE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_IMAGE) {
            ImageUploadViewHolder(imageLoader, lifecycleOwner, ImageUploadItemBinding.inflate(inflater, parent, false), dismissListener, fileUploader)
        } else {
            FileUploadViewHolder(FileUploadItemBinding.inflate(inflater, parent, false), lifecycleOwner, dismissListener, fileUploader)
        }
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        const val VIEW_TYPE_FILE = 0
        const val VIEW_TYPE_IMAGE = 1

        val UPLOAD_DIFF = object : DiffUtil.ItemCallback<FileUpload>() {
            override fun areItemsTheSame(oldItem: FileUpload, newItem: FileUpload) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FileUpload, newItem: FileUpload) = oldItem == newItem
        }
    }
}
