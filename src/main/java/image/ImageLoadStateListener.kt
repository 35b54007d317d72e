package image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows the user's name in place of an avatar that could not be loaded, and hides it again once
 * an avatar is there.
 */
class ImageLoadStateListener(
    private val avatarImage: ImageView,
    private val avatarImageFallback: TextView?,
    private val username: String?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        avatarImage.setImageDrawable(null)
        avatarImageFallback?.let {
            it.text = username
            it.visibility = View.VISIBLE
        }
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        avatarImageFallback?.visibility = View.GONE
        return false
    }
}
