package app.news

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBlogArticleDetailsBinding
import domain.BlogArticleData
import domain.BlogArticleState

/**
 * Shows one blog article: its title and text. The arguments are the ones BlogArticlesActivity was
 * started with; the view model reads the article to load from them.
 */
@AndroidEntryPoint
class BlogArticleDetailsFragment : BaseFragment(R.layout.fragment_blog_article_details) {

	private val viewModel by viewModels<BlogArticleDetailsViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		viewModel.articleFlow.observe(viewLifecycleOwner) { state ->
			when (state) {
				is BlogArticleData -> showArticle(state)
				is BlogArticleState -> state.message?.let { binding.articleContent.text = it.text }
			}
		}
	}

	/** A failed load leaves the title empty and says so in place of the text. */
	private fun showArticle(data: BlogArticleData) {
		binding.apply {
			articleLoading.isVisible = data.isLoading
			articleTitle.text = data.article?.title.orEmpty()
			articleContent.text = when {
				data.article != null -> HtmlCompat.fromHtml(data.article.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
				data.error != null -> getString(R.string.shared_unknown_error)
				else -> ""
			}
		}
	}

	private val binding by viewBinding(FragmentBlogArticleDetailsBinding::bind)
}
