/*
 * Binds a latest-wiki-articles widget item. The translated empty text and title go into the
 * binding and are applied at once. A new LatestWikiArticlesAdapter, which also gets the
 * translations repository, is attached to a vertical list whose empty view is the empty container.
 * Articles reach the adapter only when the item's data is WikiArticleData.
 */
package app.widget

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.LatestWikiArticlesWidgetBinding
import navigation.Navigator
import translations.TranslationsRepository
import widgetmodel.WidgetItem
import widgetmodel.WikiArticleData
import widget.feed.WidgetViewHolder
import app.wiki.LatestWikiArticlesAdapter
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestWikiArticlesWidgetSettings

class LatestWikiArticlesWidgetViewHolder(
    binding: LatestWikiArticlesWidgetBinding,
    private val navigator: Navigator,
    private val translationsRepository: TranslationsRepository,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, position: Int) {
        val adapter = LatestWikiArticlesAdapter(navigator, translationsRepository)
        val settings = widget.settings as LatestWikiArticlesWidgetSettings
        val binding = binding as LatestWikiArticlesWidgetBinding

        with(binding) {
            emptyText =
                translationsRepository.translate(R.string.widget_latest_wiki_articles_empty)

            // Null or empty titles use the translated default. No code here hides the title row,
            // so a whitespace-only title is set as it is.
            title = settings.title.takeIf { !it.isNullOrEmpty() }?.let { MutableLiveData(it) } ?: translationsRepository.translate(R.string.widget_latest_wiki_articles_default_title)

            executePendingBindings()

            list.apply {
                val llm = LinearLayoutManager(binding.root.context)
                setLayoutManager(llm)
                setAdapter(adapter)
                emptyView = emptyContainer
            }
        }

        val widgetData = widget.data
        if (widgetData is WikiArticleData) {
            val wikiArticles = widgetData.wikiArticles

            adapter.setItems(wikiArticles)
        }
    }
}
