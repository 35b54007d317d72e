/*
 * Shows the homepage named by the "home_page_slug" intent extra. The toolbar becomes the action
 * bar, and its navigation icon finishes the screen. The view model loads the page for the slug,
 * and its title and sender item are observed from then on.
 */
package com.quaranix.messenger.android.feature.home

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import app.homepage.HomepageFragment
import app.home.CallbackHandler
import app.ui.binding.viewBinding
import com.quaranix.messenger.android.databinding.ActivityOtherAppsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomepageActivity : BaseActivity(R.layout.activity_home_page) {

    internal val binding by viewBinding(ActivityOtherAppsBinding::bind)
    private val viewModel by viewModels<HomepageViewModel>()
    @Inject
    lateinit var homepageAdapter : HomepageFragment

    // region Activity Routine
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        (intent.getStringExtra("home_page_slug") ?: "").also {
            viewModel.loadHomepage(it)
        }

        viewModel.toolbarTitle.observe(this) { binding.toolbar.title = it }
        // Each emitted sender item builds a fresh CallbackHandler for this activity with 0 and
        // invokes it with the item.
        viewModel.senderItem.observe(this) { CallbackHandler(this, 0).invoke(it) }
    }

    // endregion Activity Routine

}
