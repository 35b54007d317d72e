/*
 * Shows one page. The screen follows the view model's page data, labels the subscribe button from
 * the subscription state and toggles it on tap, and opens file details when a document is picked.
 * The subscribed field mirrors the last observed state, so a tap asks for the opposite. The time
 * between onResume and onPause is passed to the view model as one view, so each visible stretch is
 * reported separately.
 */
package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import databinding.ActivityPageSubscriptionDetailBinding
import app.news.FeedFragment as NewsDetailNavigation
import image.ImageLoader
import app.di.AppComponent
import app.home.CallbackHandler
import app.observers.DispatchingObserver
import app.ui.clicks.BaseActivity
import app.ui.binding.viewBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import meldalio.DocumentsHost

class PageSubscriptionDetailActivity : BaseActivity(R.layout.activity_page_subscription_detail, 1), DocumentsHost {

  val viewModel by viewModels<PageSubscriptionDetailViewModel>()
  val binding by viewBinding(ActivityPageSubscriptionDetailBinding::bind)

  /**
   * Stays false until the first pageSubscribed value arrives, so a tap before then requests a
   * subscription.
   */
  private var subscribed = false
  val imageLoader by lazy { (generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader }

  var navigationHelper: NewsDetailNavigation? = null

  var viewStartTime: Long = 0
  private var viewEndTime: Long = 0

  override fun onBackPressed() {
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setSupportActionBar(binding.toolbar)

    viewModel.mixpanelManager.trackStateChange("Page")

    // The empty observer keeps the flow-backed page state active even while no value derived from
    // it is observed.
    viewModel.pageState.observe(this) { }
    viewModel.pageResult.observe(this, DispatchingObserver(this, 20))

    val toolbar = binding.toolbar
    toolbar.setNavigationOnClickListener {
      super.onBackPressed()
    }
    toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))

    binding.subscribeButton.setOnClickListener { viewModel.setSubscribed(!subscribed) }
    viewModel.showSubscribeButton.observe(this) { CallbackHandler(this, 19)(it) }

    binding.toolbar.setNavigationOnClickListener {
      super.onBackPressed()
    }

    // Updates the cached flag and the button label together, so the next tap sends the opposite of
    // what the button shows.
    viewModel.pageSubscribed.observe(this) { isSubscribed ->
      subscribed = isSubscribed
      binding.subscribeButton.setText(if (isSubscribed) R.string.page_unsubscribe_button else R.string.page_subscribe_button)
    }
  }

  /**
   * Shows "Public • 12 subscribers" or the like beside the subscribe button.
   */
  fun setPageInfo(visibility: String, subscriptionCount: Int) {
    // The count both picks the plural form and fills it in. For example, 12 gives a text like "12
    // subscribers", which is then placed after the visibility.
    val subscribers = resources.getQuantityString(R.plurals.page_subscribers_count, subscriptionCount, subscriptionCount)
    binding.subscribeLabel.text = getString(R.string.page_privacy_and_subscriptions, visibility, subscribers)
  }

  /**
   * A file of the documents tab opens its details.
   */
  override fun onFileSelected(details: FileDetails) {
    navigator.openFileDetails(details.senderId, details.id)
  }

  override fun onResume() {
    super.onResume()
    // Reset on every resume, so a view covers only the latest visible stretch.
    viewStartTime = System.currentTimeMillis()
  }

  override fun onPause() {
    super.onPause()
    viewEndTime = System.currentTimeMillis()
    // The view model records the view only when analytics is enabled.
    viewModel.recordView(viewStartTime, viewEndTime)
  }


}
