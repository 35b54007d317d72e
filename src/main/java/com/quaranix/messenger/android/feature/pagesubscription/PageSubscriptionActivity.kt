/*
 * Shows the list of pages in tabs. A toolbar carries a translated title, a back button and a
 * search button, and a view pager is fed by a grouped result adapter. The tab labels come from the
 * adapter's title resources through the translations repository. The repository and analytics
 * tracker are fetched lazily from the app component, so they are resolved on first use in
 * onCreate. Opening the screen records a "Page List" state change.
 */
package com.quaranix.messenger.android.feature.pagesubscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.quaranix.bocconnect.engage.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityPageSubscriptionBinding
import databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.search.SearchViewModel
import app.di.AppComponent
import app.links.AnalyticsTracker
import translations.TranslationsRepository
import app.ui.clicks.BaseActivity
import ui.GroupedResultAdapter
import app.ui.binding.viewBinding

class PageSubscriptionActivity : BaseActivity(R.layout.activity_page_subscription, 0) {

  private val binding by viewBinding(ActivityPageSubscriptionBinding::bind)
  private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)
  private val pagesAdapter by lazy { GroupedResultAdapter(this) }
  /**
   * Resolved from the generated component on first access; the cast requires that component to be
   * an AppComponent.
   */
  private val translationRepo by lazy { (generatedComponent() as AppComponent).translationsRepositoryProvider.get() as TranslationsRepository }
  private val mixpanelManager by lazy { (generatedComponent() as AppComponent).mixpanelManagerProvider.get() as AnalyticsTracker }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(toolbarBinding) {
      // The scroll flags make the toolbar scroll away with the content and come back as soon as
      // the user scrolls up. The cast requires the toolbar's parent to be an AppBarLayout.
      toolbar.apply {
        setSupportActionBar(this)
        // Cleared so the action bar shows no default title; the title view below shows it instead.
        supportActionBar?.title = null

        (layoutParams as AppBarLayout.LayoutParams).scrollFlags =
          AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
              AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
      }

      title.text = translationRepo.getString(R.string.pages_title)
      backButton.setOnClickListener { finish() }

      btnRight.apply {
        visibility = View.VISIBLE
        // Opens search limited to pages, passing the domain as its enum name.
        setOnClickListener { startActivity(Intent(context, SearchActivity::class.java).putExtra(SearchViewModel.EXTRA_DOMAIN, SearchDomain.PAGE.name)) }
      }
    }

    binding.viewpager.apply {
      adapter = pagesAdapter
      // Swiping is off, so pages change only through the tabs.
      isUserInputEnabled = false
    }

    binding.tab.apply {
      setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.action_color))
      tabGravity = TabLayout.GRAVITY_CENTER
      tabMode = TabLayout.MODE_SCROLLABLE

      // The mediator asks for each tab's label by position and keeps the selected tab and the
      // pager page in step. attach() must come after the adapter is set above, because the
      // mediator reads the adapter when it attaches.
      TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
        tab.text = translationRepo.getString(pagesAdapter.titleOf(position))
      }.attach()
    }

    mixpanelManager.trackStateChange("Page List")
  }

}
