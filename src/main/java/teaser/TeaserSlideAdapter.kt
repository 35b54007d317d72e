package teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.TeaserSlideBinding
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide
import image.ImageLoader
import navigation.UrlNavigator
import storage.SharedPrefsStorage

/**
 * The slides of a teaser widget's pager.
 */
class TeaserSlideAdapter(
    private val slides: List<TeaserSlide>,
    private val imageLoader: ImageLoader,
    private val urlNavigator: UrlNavigator,
    private val sharedPrefsStorage: SharedPrefsStorage
) : RecyclerView.Adapter<TeaserSlideViewHolder>() {

    override fun getItemCount(): Int = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserSlideViewHolder {
        val binding = TeaserSlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeaserSlideViewHolder(binding, imageLoader, urlNavigator, sharedPrefsStorage)
    }

    override fun onBindViewHolder(holder: TeaserSlideViewHolder, position: Int) {
        holder.bind(slides[position])
    }
}
