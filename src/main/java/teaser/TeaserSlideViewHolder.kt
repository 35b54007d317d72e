package teaser

import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ViewActionListener
import bindings.TeaserSlideBinding
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import image.ImageLoader
import navigation.UrlNavigator
import storage.SharedPrefsStorage

/**
 * One teaser slide: its picture and headline. A tap opens the slide's url, resolved against
 * hostProvider's backend host.
 */
class TeaserSlideViewHolder(
    private val binding: TeaserSlideBinding,
    private val imageLoader: ImageLoader,
    val urlHandler: UrlNavigator,
    val hostProvider: SharedPrefsStorage
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(slide: TeaserSlide) {
        val imageUrl = slide.imageUrl
        if (imageUrl != null) {
            imageLoader.loadThumbnail(imageUrl).centerCrop().into(binding.image)
        } else {
            binding.image.setImageDrawable(null)
        }
        binding.titleText.text = slide.title
        binding.root.setOnClickListener(ViewActionListener(10, slide, this))
    }
}
