package app.channel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FileUploadItemBinding
import app.realtime.FileUploader
import app.realtime.PreviewManager
import databinding.ImageUploadItemBinding
import image.ImageLoader
import model.FileUpload

/**
 * The files picked for the next message, shown above the chat box while they upload: images
 * with a preview of the local file, other files with their name. Each shows its upload progress
 * and a button that hands it to the dismiss listener.
 */
class ChatListController(
    private val imageLoader: ImageLoader,
    private val dismissListener: UploadDismissListener,
    previewManager: PreviewManager,
    private val fileUploader: FileUploader,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<FileUpload, ChatListController.UploadViewHolder>(UPLOAD_DIFF) {

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).contentType?.startsWith("image/") == true) VIEW_TYPE_IMAGE else VIEW_TYPE_FILE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_IMAGE) {
            val binding = ImageUploadItemBinding.inflate(inflater, parent, false)
            UploadViewHolder(binding.root, binding.imageUploadDismissButton, binding.imageUploadProgressBarContainer, binding.imageUploadProgressBar) { upload ->
                upload.localUri?.let { uri -> imageLoader.loadLocalFile(uri).into(binding.imageUploadPreview) }
            }
        } else {
            val binding = FileUploadItemBinding.inflate(inflater, parent, false)
            UploadViewHolder(binding.root, binding.fileUploadDismiss, binding.fileUploadProgressBarContainer, binding.fileUploadProgressBar) { upload ->
                binding.fileUploadName.text = upload.filename ?: ""
            }
        }
    }

    override fun onBindViewHolder(holder: UploadViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: UploadViewHolder) {
        holder.stopObservingProgress()
    }

    inner class UploadViewHolder(
        view: View,
        private val dismissButton: View,
        private val progressContainer: View,
        private val progressBar: android.widget.ProgressBar,
        private val bindContent: (FileUpload) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private var progress: LiveData<*>? = null

        /** Progress arrives as the share sent so far, from 0 to 1. */
        private val progressObserver = Observer<Any?> { share ->
            progressBar.progress = ((share as? Float ?: 0f) * progressBar.max).toInt()
        }

        fun bind(upload: FileUpload) {
            bindContent(upload)
            dismissButton.setOnClickListener { dismissListener.onUploadDismissed(upload) }
            stopObservingProgress()
            // Only a running upload has progress; a finished one hides the bar.
            progressContainer.visibility = if (upload.uploaded == null) View.VISIBLE else View.GONE
            progress = fileUploader.getProgress(upload.id)?.also { it.observe(lifecycleOwner, progressObserver) }
        }

        fun stopObservingProgress() {
            progress?.removeObserver(progressObserver)
            progress = null
        }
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
