package com.quaranix.messenger.android.feature.apps.wikis

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The articles of a wiki app, one title a row; a tap hands the article to onArticleClick.
 */
class WikiArticlesAdapter(
    private val onArticleClick: (WikiArticle) -> Unit
) : RecyclerView.Adapter<WikiArticlesAdapter.ArticleViewHolder>() {

    private var articles: List<WikiArticle> = emptyList()

    fun setArticles(articles: List<WikiArticle>) {
        this.articles = articles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = articles[position]
        holder.titleText.text = article.title
        holder.itemView.setOnClickListener { onArticleClick(article) }
    }

    class ArticleViewHolder(val titleText: TextView) : RecyclerView.ViewHolder(titleText)
}
