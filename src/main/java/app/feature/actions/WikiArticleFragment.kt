package app.feature.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import app.databinding.FragmentWikiArticleBinding
import app.di.AppComponent
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AuthorResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import image.ImageLoader
import observers.ObserverAdapter
import unnamed.CaseDispatchLambda

/**
 * One article of a wiki app (arguments senderId, appId, articleId; fromNotification and
 * mainCommentId when a notification opened it): title, author, text, the app's other articles and
 * the comments. The loaded article is set up by CaseDispatchLambda case 4.
 */
class WikiArticleFragment : BaseFragment(R.layout.fragment_wiki_article) {

    val viewModel: WikiArticleViewModel by viewModels()

    val binding by viewBinding(this, FragmentWikiArticleBinding::bind)

    val imageLoader by lazy { (generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader }

    var app: AppResponse? = null

    /**
     * Set once the article of this view was set up, so later loads only update what is shown.
     */
    var articleLoaded = false

    var article: WikiArticle? = null

    /**
     * The page or workspace the article was written as, once loaded.
     */
    val sender: AuthorResponse?
        get() = viewModel.senderAuthor.value

    /**
     * Where the article was scrolled to before the screen was recreated.
     */
    var savedScrollY = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        articleLoaded = false
        savedScrollY = savedInstanceState?.getInt(SCROLL_Y) ?: 0
        val fromNotification = arguments?.getBoolean("fromNotification")
        viewModel.resources.observe(viewLifecycleOwner, ObserverAdapter(6, CaseDispatchLambda(4, this, fromNotification)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            outState.putInt(SCROLL_Y, binding.contentScroll.scrollY)
        }
    }

    fun showArticle(wikiArticle: WikiArticle) {
        binding.titleText.text = wikiArticle.title
        binding.articleText.text = HtmlCompat.fromHtml(wikiArticle.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * The comments section shows only while the article may be commented on.
     */
    fun updateComments() {
        val comments = childFragmentManager.findFragmentById(R.id.commentsFragment)?.view ?: return
        comments.visibility = if (article?.permissions?.comment == true) View.VISIBLE else View.GONE
    }

    /**
     * Lists the app's other articles under this one; a tap opens the article.
     */
    fun showRelatedArticles(articles: List<WikiArticle>) {
        val container = binding.relatedArticles
        container.removeAllViews()
        for (related in articles) {
            val row = LayoutInflater.from(container.context).inflate(android.R.layout.simple_list_item_1, container, false) as TextView
            row.text = related.title
            row.setOnClickListener { navigator.openWikiArticle(related) }
            container.addView(row)
        }
    }

    private companion object {
        const val SCROLL_Y = "scrollY"
    }
}
