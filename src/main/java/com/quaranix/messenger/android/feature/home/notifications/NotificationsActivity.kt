/*
 * Places a feeds container fragment, set to the notifications feed type, under a toolbar whose
 * back arrow goes through the back-press dispatcher. onCreate reuses a fragment the fragment
 * manager already holds under its tag, or builds a new one, and keeps whichever it got in
 * feedFragment.
 */
package com.quaranix.messenger.android.feature.home.notifications

import android.os.Bundle

import androidx.fragment.app.commit

import com.quaranix.bocconnect.engage.android.R

import app.news.FeedType
import app.news.FeedsContainerFragment

import com.quaranix.messenger.android.databinding.ActivityOtherAppsBinding

import app.ui.clicks.BaseActivity

import app.ui.binding.viewBinding

/**
 * Hosts the notifications feed. The toolbar title is taken from the "senderName" extra.
 */
class NotificationsActivity : BaseActivity(R.layout.activity_other_apps, 20) {

    private val binding by viewBinding(ActivityOtherAppsBinding::bind)

    var feedFragment: FeedsContainerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = intent.getStringExtra("senderName") ?: ""
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val fm = supportFragmentManager
        // After recreation the fragment manager has already restored the fragment, so it is found
        // here and a second copy is not stacked in the container.
        val fragment = fm.findFragmentByTag("tag_feeds_container_fragment") as FeedsContainerFragment?
        val feed = fragment
            ?: FeedsContainerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("feedType", FeedType.NOTIFICATIONS)
                }
            }
        feedFragment = feed
        // Only a newly built fragment needs adding; a reused one is already attached.
        if (!feed.isAdded) {
            fm.commit {
                add(binding.fragmentContainer.id, feed, "tag_feeds_container_fragment")
            }
        }
    }
}
