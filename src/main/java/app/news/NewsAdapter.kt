package app.news

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.home.news.FeedItem
import databinding.ItemNewsBinding

/**
 * The articles of a news list, newest first: sender, title, teaser and publishing date. A tap on an
 * article goes to onArticleClick.
 */
class NewsAdapter(private val onArticleClick: (FeedItem) -> Unit) : PagedListAdapter<FeedItem, NewsAdapter.ArticleViewHolder>(DIFF_CALLBACK) {

    class ArticleViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A placeholder row (an article not loaded yet) is shown empty.
     */
    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        with(holder.binding.content) {
            pageName.text = article?.senderName
            title.text = article?.title
            teaser.text = article?.teaser
            date.text = article?.let { DateUtils.getRelativeTimeSpanString(it.publishDate) }
        }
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
