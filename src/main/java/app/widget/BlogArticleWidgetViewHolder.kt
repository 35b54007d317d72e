/*
 * Binds a blog-article widget item: the settings are cast to the blog-article type, and a new
 * BlogArticleAdapter is built from them and attached to a vertical list. Posts and title are
 * filled in only when the item's data holds blog articles; otherwise the list stays empty and the
 * title is left as it was.
 */
package app.widget

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.ViewUtils
import app.homepage.BlogArticleAdapter
import bindings.BlogArticleWidgetBinding
import navigation.Navigator
import widgetmodel.BlogArticleData
import widgetmodel.WidgetItem
import widget.feed.WidgetAppType
import widget.feed.WidgetViewHolder
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestBlogArticleWidgetSettings
import image.ImageLoader

class BlogArticleWidgetViewHolder(
    binding: BlogArticleWidgetBinding,
    val navigator: Navigator,
    val imageLoader: ImageLoader,
    val widgetAppType: WidgetAppType,
    val lifecycleOwner: LifecycleOwner
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        // The cast throws for an item of any other kind, so this holder must only receive
        // blog-article items.
        val settings = widget.settings as LatestBlogArticleWidgetSettings
        // A new adapter is made on every bind, so the current showImage and showDate flags always
        // apply.
        val spacingDecoration = BlogArticleAdapter(
            imageLoader,
            navigator,
            settings.showImage,
            settings.showDate,
            widgetAppType,
            lifecycleOwner
        )

        val binding = binding as BlogArticleWidgetBinding

        binding.container.apply {
            val layoutManager = LinearLayoutManager(binding.root.context)
            setLayoutManager(layoutManager)
            adapter = spacingDecoration
        }

        val widgetData = widget.data
        if (widgetData is BlogArticleData) {
            spacingDecoration.setItems(widgetData.posts)

            binding.title.apply {
                text = settings.title ?: context.getString(R.string.homepage_blog_widget_default_title)
                // The title's visibility follows whether the post list is non-empty.
                visibility = ViewUtils.toVisibility(widgetData.posts.isNotEmpty())
            }
        }
    }
}
