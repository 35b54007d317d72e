package com.quaranix.messenger.android.feature.apps.content

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import kc.FragmentContentAppBinding

/**
 * The content of a content app as a tab of its page's or community's feeds (arguments senderId,
 * appId); pull to reload.
 */
class ContentAppFragment : BaseFragment(R.layout.fragment_content_app) {

    val viewModel: ContentAppViewModel by viewModels()

    private val binding by viewBinding(this, FragmentContentAppBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contentBinding = binding
        contentBinding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.content.observe(viewLifecycleOwner) { content ->
            contentBinding.contentText.text = HtmlCompat.fromHtml(content.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (!loading) contentBinding.swipeRefresh.isRefreshing = false
        }
    }
}
