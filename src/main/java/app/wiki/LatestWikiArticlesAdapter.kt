package app.wiki

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.widget.WidgetEntryViewHolder
import bindings.ItemWidgetEntryBinding
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import navigation.Navigator
import translations.TranslationsRepository

/**
 * The latest articles of a wiki widget: title and revision. A tap opens the article.
 */
class LatestWikiArticlesAdapter(
    private val navigator: Navigator,
    private val translationsRepository: TranslationsRepository
) : RecyclerView.Adapter<WidgetEntryViewHolder>() {

    private val articles = ArrayList<WikiArticle>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<WikiArticle>) {
        articles.clear()
        articles.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetEntryViewHolder =
        WidgetEntryViewHolder(ItemWidgetEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: WidgetEntryViewHolder, position: Int) {
        val article = articles[position]
        val binding = holder.binding
        binding.entryImage.visibility = View.GONE
        binding.entryTitle.text = article.title
        binding.entrySubtitle.text = translationsRepository.getString(
            R.string.widget_latest_wiki_articles_revision,
            article.revisionNumber.toString()
        )
        binding.root.setOnClickListener { navigator.openWikiArticle(article.id) }
    }
}
