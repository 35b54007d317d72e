/*
 * Shows an attachment's name and size line and switches its progress bar and primary, cancel and
 * open buttons to match a file transfer status. The two properties are independent: assigning
 * attachment fills the text, assigning fileTransferStatus reapplies visibility. Each status branch
 * changes only some views, so the visible state after an assignment also depends on earlier
 * statuses; InProgress, for instance, touches only the progress bar and leaves the buttons as the
 * previous status left them.
 */
package com.quaranix.messenger.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.google.android.material.textview.MaterialTextView
import databinding.ViewAttachmentInfoBinding
import filetransfer.FileTransferStatus
import java.util.Locale

@SuppressLint("WrongConstant")
class AttachmentInfoView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    var binding: ViewAttachmentInfoBinding = ViewAttachmentInfoBinding.inflate(LayoutInflater.from(context), this, true)
    private val titleView: MaterialTextView = binding.title
    private val sizeView: MaterialTextView = binding.size
    private val primaryButton: ImageButton = binding.primaryButton
    private val cancelButton: ImageButton = binding.cancelButton
    private val openButton: ImageButton = binding.openButton
    private val progressBar: ProgressBar = binding.progressBar
    var downloadControl: View = binding.downloadControl

    /**
     * If the new attachment has no file name, title and size keep their previous text.
     */
    var attachment: Attachment = Attachment.EMPTY
        set(value) {
            field = value
            field.fileName?.let {
                titleView.text = it
                // "photo.jpg" of 1024 bytes gives the formatted size, a spaced bullet and "JPG";
                // an empty or missing extension becomes "BIN"; a null or non-positive size leaves
                // the extension alone.
                sizeView.text = (field.fileName?.substringAfterLast('.', "")?.takeIf { ext -> ext.isNotEmpty() } ?: "bin").uppercase(Locale.US).let { substring ->
                    field.fileSize?.takeIf { s -> s > 0 }?.let { s ->
                        "%s  \u2022  %s".format(Formatter.formatFileSize(context, s), substring)
                    } ?: substring
                }
            }

        }

    /**
     * The setter does not run for this initial value, so views keep their inflated state until the
     * first assignment.
     */
    var fileTransferStatus: FileTransferStatus = FileTransferStatus.Idle
        set(value) {
            when (value) {
                is FileTransferStatus.InProgress -> {
                    progressBar.visibility = VISIBLE
                    progressBar.progress = value.progress
                }
                is FileTransferStatus.Started -> {
                    progressBar.visibility = VISIBLE
                    progressBar.progress = value.progress
                    // Started hides the open and cancel buttons but leaves the primary button
                    // unchanged.
                    openButton.visibility = GONE
                    cancelButton.visibility = GONE
                }
                FileTransferStatus.NotDownloaded -> {
                    primaryButton.visibility = VISIBLE
                    progressBar.visibility = GONE
                    cancelButton.visibility = GONE
                    sizeView.visibility = VISIBLE
                }
                // Failed applies the same view changes as NotDownloaded.
                FileTransferStatus.Failed -> {
                    primaryButton.visibility = VISIBLE
                    progressBar.visibility = GONE
                    cancelButton.visibility = GONE
                    sizeView.visibility = VISIBLE
                }
                FileTransferStatus.Pending -> {
                    openButton.visibility = GONE
                    cancelButton.visibility = GONE
                    progressBar.visibility = VISIBLE
                }
                // Completed changes no button visibility.
                FileTransferStatus.Completed -> {
                    progressBar.visibility = GONE
                    sizeView.visibility = VISIBLE
                }
                // Idle is the only status that shows the cancel button.
                FileTransferStatus.Idle -> {
                    sizeView.visibility = VISIBLE
                    progressBar.visibility = GONE
                    primaryButton.visibility = GONE
                    openButton.visibility = GONE
                    cancelButton.visibility = VISIBLE
                }
                FileTransferStatus.Downloaded -> {
                    openButton.visibility = VISIBLE
                    progressBar.visibility = GONE
                    cancelButton.visibility = GONE
                    sizeView.visibility = VISIBLE
                }
            }
            // The backing field is stored only after the views are updated.
            field = value
        }
}
