package app.news

import ag.BlogArticle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.quaranix.messenger.android.feature.home.news.FeedItem
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import core.ArticleListItem
import databinding.ItemNewsBinding
import image.ImageLoader

/**
 * The articles of a news list, newest first, each in a NewsItemViewHolder row. A tap on an article
 * goes to onArticleClick.
 */
class NewsAdapter(
    private val imageLoader: ImageLoader,
    private val userId: String,
    private val lifecycleOwner: LifecycleOwner,
    private val onArticleClick: (FeedItem) -> Unit
) : PagedListAdapter<FeedItem, NewsItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder =
        NewsItemViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, userId, lifecycleOwner)

    /**
     * A placeholder row (an article not loaded yet) shows the empty article.
     */
    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        val article = getItem(position)
        holder.bind(article?.let {
            ArticleListItem(
                BlogArticle(
                    id = it.id, senderId = it.senderId.orEmpty(), appId = it.appId.orEmpty(), title = it.title, content = null,
                    translations = null, sender = SenderItemResponse(it.senderId, it.senderName, it.senderAvatar, null, null),
                    teaser = it.teaser, senderName = it.senderName, publishedAt = it.publishDate
                )
            )
        })
        holder.itemView.setOnClickListener { article?.let(onArticleClick) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) =
                oldItem.title == newItem.title && oldItem.teaser == newItem.teaser && oldItem.publishDate == newItem.publishDate
        }
    }
}
