package app.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppComponent
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.news.NewsViewModel
import databinding.FragmentHomeNewsBinding
import image.ImageLoader
import storage.SharedPrefsStorage

/**
 * The news articles of the user's blogs, or of one blog app when opened with "loadPerApp" and
 * "appId"; pulling the list down reloads it, a tap opens the article.
 */
class NewsFragment : BaseFragment(R.layout.fragment_home_news) {

    private val viewModel: NewsViewModel by viewModels()
    private val binding by viewBinding(FragmentHomeNewsBinding::bind)

    val newsAdapter by lazy {
        val component = generatedComponent() as AppComponent
        val sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        NewsAdapter(component.imageLoaderProvider.get() as ImageLoader, sharedPrefsStorage.currentUserId(), this) {
            navigator.openBlogArticle(it.id)
        }
    }

    fun viewModel() = viewModel

    fun binding() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.newsFragmentRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.newsFragmentRecycler.adapter = newsAdapter
        binding.newsSwipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.refreshing.observe(viewLifecycleOwner) { binding.newsSwipeRefresh.isRefreshing = it }
        viewModel.pagedNews.observe(viewLifecycleOwner, DispatchingObserver(this, 15))
    }
}
