/*
 * A vertical layout holding an attachment preview; loadImage loads a path through ImageLoader with
 * rounded corners into previewImage. The manager and callback properties are assigned from
 * outside: the lateinit ones throw if read before assignment, while the two nullable managers may
 * stay null.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import databinding.ViewAttachmentWithPreviewBinding
import app.attachment.dpToPx
import filesharing.FileSharingManager
import filetransfer.FileTransferManager
import app.realtime.PreviewManager
import image.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.news.PlaybackStatusCallback

class AttachmentWithPreview @JvmOverloads constructor(context: Context, set: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE,
    defStyleRes: Int = DEFAULT_STYLE) : LinearLayout(context, set, defStyleAttr, defStyleRes) {
    lateinit var previewManagerAttachment: PreviewManager

    var fileTransferManagerAttachment: FileTransferManager? = null

    var fileSharingManagerAttachment: FileSharingManager? = null

    lateinit var lifecycleOwnerAttachment: LifecycleOwner

    lateinit var mOpenImageHandler: PlaybackStatusCallback

    init {
        orientation = VERTICAL
    }

    /**
     * Inflated after the init block, so orientation is already vertical when the children attach.
     */
    val binding = ViewAttachmentWithPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadImage(imagePath: String, imageLoader: ImageLoader) {
        // The "L" argument is passed through unchanged; the corner radius is 14 dp converted to
        // pixels.
        imageLoader.loadWithListener(imagePath, "L")
            .apply(RequestOptions().transform(RoundedCorners(14.dpToPx())))
            .into(binding.previewImage)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
