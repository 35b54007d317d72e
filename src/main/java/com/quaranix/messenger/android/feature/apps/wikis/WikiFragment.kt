package com.quaranix.messenger.android.feature.apps.wikis

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import kc.FragmentWikiBinding

/**
 * The articles of a wiki app as a tab of its page's or community's feeds (arguments senderId,
 * appId); pull to reload, a tap opens the article.
 */
class WikiFragment : BaseFragment(R.layout.fragment_wiki) {

    val viewModel: WikiAppViewModel by viewModels()

    private val binding by viewBinding(this, FragmentWikiBinding::bind)

    private val adapter = WikiArticlesAdapter { article -> navigator.openWikiArticle(article) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wikiBinding = binding
        wikiBinding.wikiArticlesRecycler.layoutManager = LinearLayoutManager(requireContext())
        wikiBinding.wikiArticlesRecycler.adapter = adapter
        wikiBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.articles.observe(viewLifecycleOwner) { adapter.setArticles(it) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (!loading) wikiBinding.swipeRefresh.isRefreshing = false
        }
    }
}
