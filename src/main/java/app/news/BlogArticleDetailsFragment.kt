package app.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import ag.BlogArticle
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import comments.asCommentable
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBlogArticleDetailsBinding
import domain.BlogArticleData
import domain.BlogArticleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.SharedPrefsStorage

/**
 * Shows one blog article: who published it, its title and text, the player of its spoken version,
 * the more-options menu whose one action shares the article's link, and its comments in the bottom sheet. The arguments are the ones BlogArticlesActivity was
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
		viewModel.permissionLiveData.observe(viewLifecycleOwner) { playback ->
			binding.articlePodcast.setText(when {
				playback.isLoading -> R.string.article_podcast_loading
				playback.isPlaying -> R.string.article_podcast_pause
				else -> R.string.article_podcast_listen
			})
		}
	}

	/** When the user began looking at the article, in milliseconds since the epoch. */
	private var shownAt = 0L

	override fun onResume() {
		super.onResume()
		shownAt = System.currentTimeMillis()
	}

	/** Leaving the article remembers how far it was read and reports how long it was looked at. */
	override fun onPause() {
		super.onPause()
		viewModel.launch(block = BlogArticleViewCoroutine(viewModel, binding.articleScroll.scrollY, null) as suspend CoroutineScope.() -> Unit)
		viewModel.launch(block = BlogArticleAnalyticsCoroutine(viewModel, shownAt, null) as suspend CoroutineScope.() -> Unit)
	}

	/** A failed load leaves the title empty and says so in place of the text. */
	private fun showArticle(data: BlogArticleData) {
		binding.apply {
			articleLoading.isVisible = data.isLoading
			articleSender.text = data.article?.sender?.displayName.orEmpty()
			articleTitle.text = data.article?.title.orEmpty()
			articleContent.text = when {
				data.article != null -> HtmlCompat.fromHtml(data.article.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
				data.error != null -> getString(R.string.shared_unknown_error)
				else -> ""
			}
			articleMoreOptions.isVisible = data.article != null
			articlePodcast.isVisible = data.article?.audioUrl != null
			data.article?.audioUrl?.let { uri -> articlePodcast.setOnClickListener { togglePlayback(uri) } }
			data.article?.let { article ->
				articleMoreOptions.setOnClickListener { showMoreOptions(it, article) }
				(childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment).currentCommentable =
					article.asCommentable()
			}
		}
	}

	/** Pauses the article's audio while it plays, else plays it; the playback service reports back which. */
	private fun togglePlayback(uri: String) {
		val job = if (viewModel.permissionLiveData.value?.isPlaying == true) PausePlaybackJob(viewModel, null)
			else StartPlaybackJob(viewModel, uri, null)
		viewModel.viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit)
	}

	private fun showMoreOptions(anchor: View, article: BlogArticle) {
		PopupMenu(requireContext(), anchor).apply {
			menu.add(R.string.article_share_link).setOnMenuItemClickListener {
				shareLink(article.shareLink(SharedPrefsStorage(requireContext()).domain))
				true
			}
		}.show()
	}

	private fun shareLink(link: String) {
		val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
		startActivity(Intent.createChooser(send, getString(R.string.shared_choose_app)))
	}

	private val binding by viewBinding(FragmentBlogArticleDetailsBinding::bind)
}
