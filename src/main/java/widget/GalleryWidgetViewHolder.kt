package widget

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.GalleryWidgetBinding
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.GalleryWidgetSettings
import image.ImageLoader
import navigation.Navigator
import translations.TranslationsRepository
import widget.feed.WidgetViewHolder
import widgetmodel.WidgetItem

/**
 * Binds a gallery widget: its images in a grid, each opening in the image viewer when tapped.
 */
class GalleryWidgetViewHolder(
    binding: GalleryWidgetBinding,
    private val navigator: Navigator,
    private val translationsRepository: TranslationsRepository,
    private val imageLoader: ImageLoader,
    private val lifecycleOwner: LifecycleOwner
) : WidgetViewHolder(binding) {

    private var titleSource: LiveData<String>? = null
    private val titleObserver = Observer<CharSequence?> { binding.titleText.text = it }

    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as GalleryWidgetSettings
        val binding = binding as GalleryWidgetBinding
        // An untitled gallery shows the translated default title.
        val title = if (!settings.title.isNullOrBlank()) {
            MutableLiveData(settings.title)
        } else {
            translationsRepository.translate(R.string.widget_gallery_default_title)
        }
        titleSource?.removeObserver(titleObserver)
        titleSource = title
        title.observe(lifecycleOwner, titleObserver)
        binding.images.layoutManager = GridLayoutManager(binding.root.context, SPAN_COUNT)
        binding.images.adapter = ImageAdapter(settings.images)
    }

    private inner class ImageAdapter(
        private val images: List<WidgetMediaFileResponse>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            val size = parent.measuredWidth / SPAN_COUNT
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = images[position]
            val url = "/web/senders/${image.senderId}/documents/${image.id}"
            val imageView = holder.itemView as ImageView
            imageLoader.loadWithFallback(url, image.senderId, image.id, lifecycleOwner, null)
                .centerCrop()
                .into(imageView)
            imageView.setOnClickListener { navigator.openImagePreview(url) }
        }
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
