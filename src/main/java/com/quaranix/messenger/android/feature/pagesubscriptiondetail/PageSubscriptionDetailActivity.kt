package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import databinding.ActivityPageSubscriptionDetailBinding
import navigation.NewsDetailNavigation
import image.ImageLoader
import app.ui.clicks.BaseActivity
import app.ui.binding.viewBinding

class PageSubscriptionDetailActivity : BaseActivity(R.layout.activity_page_subscription_detail, 1) {

  private val viewModel by viewModels<PageSubscriptionDetailViewModel>()
  private val binding by viewBinding(ActivityPageSubscriptionDetailBinding::bind)

  private var subscribed = false
  private var imageLoader: ImageLoader? = null

  private var navigationHelper: NewsDetailNavigation? = null

  private var viewStartTime: Long = 0
  private var viewEndTime: Long = 0

  override fun onBackPressed() {
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setSupportActionBar(binding.toolbar)

    viewModel.mixpanelManager.trackStateChange("Page")

    // asLiveData collects the flow only while it has an active observer. This observer keeps the
    // page state flowing for this screen.
    viewModel.pageState.observe(this) { }

    val toolbar = binding.toolbar
    toolbar.setNavigationOnClickListener {
      super.onBackPressed()
    }
    // navigationIcon is null when no icon is set, and then no tint is applied.
    toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))

    binding.subscribeButton.setOnClickListener { }

    binding.toolbar.setNavigationOnClickListener {
      super.onBackPressed()
    }

    // Stays false until the page state first arrives, and also while the page is missing.
    viewModel.pageSubscribed.observe(this) { isSubscribed ->
      subscribed = isSubscribed
    }
  }

  override fun onPause() {
    super.onPause()
    // Each pause sends one viewing interval. The ViewModel drops it when analytics is off.
    viewEndTime = System.currentTimeMillis()
    viewModel.recordView(viewStartTime, viewEndTime)
  }


}
