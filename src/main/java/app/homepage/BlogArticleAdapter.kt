package app.homepage

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.widget.WidgetEntryViewHolder
import bindings.ItemWidgetEntryBinding
import image.ImageLoader
import navigation.Navigator
import views.setSpacing
import widget.feed.WidgetAppType
import widgetmodel.BlogPost

/**
 * The articles of a blog widget. showImage and showDate come from the widget's settings; a tap
 * opens the article.
 */
class BlogArticleAdapter(
    private val imageLoader: ImageLoader,
    private val navigator: Navigator,
    private val showImage: Boolean,
    private val showDate: Boolean,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<WidgetEntryViewHolder>() {

    private val posts = ArrayList<BlogPost>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<BlogPost>) {
        posts.clear()
        posts.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = posts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetEntryViewHolder =
        WidgetEntryViewHolder(ItemWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WidgetEntryViewHolder, position: Int) {
        val post = posts[position]
        val binding = holder.binding
        // Outside the homepage the rows get the same side spacing as the other widgets.
        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
            binding.root.setSpacing(16, 16)
        }
        binding.entryTitle.text = post.title

        val imageUrl = post.imageUrl
        binding.entryImage.isVisible = showImage && imageUrl != null
        if (showImage && imageUrl != null) {
            imageLoader.loadWithFallback(imageUrl, post.senderId, null, lifecycleOwner, null)
                .centerCrop()
                .into(binding.entryImage)
        }

        val publishDate = post.publishDate
        binding.entrySubtitle.isVisible = showDate && publishDate != null
        if (showDate && publishDate != null) {
            binding.entrySubtitle.text = DateUtils.getRelativeTimeSpanString(publishDate)
        }

        binding.root.setOnClickListener { navigator.openBlogArticle(post.id) }
    }
}
