/*
 * Shows an image attachment inside a message bubble. It sizes the image from the attachment's
 * dimensions and, by preview state, shows a placeholder, a spinner or a fallback text. It also
 * builds Glide transformations that round the image to the bubble's corners. The FAILED state
 * reads the current attachment, so attachment should be set before the status changes. Each switch
 * to PROCESSING replaces preview with the placeholder background, and later preview assignments
 * replace it with the real image.
 */
package app.attachment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import callback.ActionBubbleCallback
import callback.MoreOptionCallback
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentInfoView
import databinding.AttachmentBubbleBinding
import image.ImageLoader
import transfer.FileTransferStatus
import util.dp

class AttachmentBubbleView(
    context: Context,
    onAvatarClicked: ActionBubbleCallback,
    private val onGifPreviewClicked: MoreOptionCallback,
    imageLoader: ImageLoader,
) : AbstractMessageView(context, null, onAvatarClicked, {}, imageLoader) {

    // The initializer stores EMPTY without running this setter. The setter touches binding views
    // declared below, so it runs only on later assignments.
    var attachment: Attachment = Attachment.EMPTY
        set(value) {
            placeholderText.visibility = View.GONE
            attachmentInfo.attachment = value

            val imageWidth = value.width
            val imageHeight = value.height
            binding.apply {
                // With a known size, the height follows the image's aspect ratio at 70% of screen
                // width. For example, a 1000x500 image on a 1080-px screen gives 756 / 2.0 = 378
                // before clamping into dp(48)..dp(480). A zero height makes the ratio infinite and
                // ends at the minimum, while a zero width makes the result infinite and ends at
                // the maximum.
                if (imageWidth != null && imageHeight != null) {
                    val screenWidth = context.resources.displayMetrics.widthPixels
                    val wantedWidth = screenWidth * 0.7

                    val aspectRatio = imageWidth.toFloat() / imageHeight.toFloat()

                    val wantedHeight =
                        (wantedWidth / aspectRatio).toInt().coerceIn(dp(48)..dp(480))

                    attachmentImage.layoutParams.height = wantedHeight
                } else {
                    attachmentImage.layoutParams.height = dp(230)
                }
            }
            // The field is written last, so inside this setter attachment still returns the
            // previous value.
            field = value
        }
    // Inflates the bubble layout and attaches it to the inherited messageBubble; every view field
    // below comes from this binding.
    private val binding =
        AttachmentBubbleBinding.inflate(LayoutInflater.from(context), messageBubble, true)
    var attachmentImage: ImageView = binding.attachmentImage
    var gifPlayButton: View = binding.gifPlayButton
    private val placeholderText = binding.placeholderText
    private val progressBar = binding.progressBar

    var attachmentInfo: AttachmentInfoView = binding.attachmentInfo
    var preview: Drawable? = null
        set(value) {
            // The drawable reaches the image view on a later pass of the view's message queue,
            // while the field changes at once. So preview can return a value that is not yet
            // visible, and repeated sets apply in order with the last one winning.
            post { attachmentImage.setImageDrawable(value) }
            field = value
        }
    var previewStatus = PreviewStatus.PROCESSING
        set(value) {
            field = value
            when (value) {
                PreviewStatus.PROCESSING -> {
                    placeholderText.visibility = View.GONE
                    preview = getPlaceHolder()
                    progressBar.visibility = View.VISIBLE
                    // The guard keeps repeated PROCESSING states from raising the view's
                    // transient-state count more than once, so the single false call in READY or
                    // FAILED can clear it.
                    if (!progressBar.hasTransientState()) progressBar.setHasTransientState(true)
                    // Spins the bar about its own center once per second, repeating until READY or
                    // FAILED clears the animation.
                    progressBar.startAnimation(
                        RotateAnimation(
                            0f,
                            360f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 1000
                            repeatCount = Animation.INFINITE
                        }
                    )
                }
                PreviewStatus.READY -> {
                    placeholderText.visibility = View.GONE
                    progressBar.setHasTransientState(false)
                    progressBar.visibility = View.GONE
                    progressBar.clearAnimation()
                }
                PreviewStatus.FAILED -> {
                    // The fallback text appears only when the attachment has no preview of its
                    // own.
                    if (!attachment.hasPreview())
                        placeholderText.visibility = View.VISIBLE
                    progressBar.setHasTransientState(false)
                    progressBar.visibility = View.GONE
                    progressBar.clearAnimation()
                }
            }
        }
    var fileTransferStatus: FileTransferStatus = FileTransferStatus.DEFAULT
        set(value) {
            binding.attachmentInfo.fileTransferStatus = value
            field = value
        }

    init {
        // The callback receives attachment and preview as they are at click time, not as they were
        // when the listener was set.
        gifPlayButton.setOnClickListener {
            onGifPreviewClicked.invoke(attachment, preview)
        }
    }

    // The trailing int of each rounding transformation selects the corner
    fun createBubbleDecorations(colorize: Boolean) =
        (messageBubble.background as RoundedGradientDrawable).let { background ->
            val (topLeft, topRight) = Pair(background.topLeftRadius, background.topRightRadius)
            // Casting the bubble background throws if it is not a RoundedGradientDrawable. Glide
            // applies the list in order, so the crop runs before any corner is rounded, and bottom
            // corners are rounded only when colorize is true.
            com.bumptech.glide.load.MultiTransformation(
                buildList {
                    add(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                    add(ar.a_2(topLeft.toInt(), 0, 2))
                    add(ar.a_2(topRight.toInt(), 0, 3))

                    if (colorize) {
                        val (bottomLeft, bottomRight) =
                            Pair(background.bottomLeftRadius, background.bottomRightRadius)
                        add(ar.a_2(bottomLeft.toInt(), 0, 4))
                        add(ar.a_2(bottomRight.toInt(), 0, 5))
                    }
                }
            )
        }

    // Builds a bubble-shaped background from the current alignment and radii in color n50;
    // PROCESSING shows it as the preview.
    fun getPlaceHolder() =
        createBubbleBackground(
            alignment,
            cornerRadius,
            innerCornerRadius,
            R.color.n50,
            newAdjustRootViewsToScreenResizeListener = true
        )
}
