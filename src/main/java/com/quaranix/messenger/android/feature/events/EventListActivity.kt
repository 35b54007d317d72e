package com.quaranix.messenger.android.feature.events

import android.os.Bundle
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import databinding.ViewDetailScreenToolbarBinding

/**
 * The events the user can attend under a toolbar with the screen's title and a back button.
 */
class EventListActivity : BaseActivity(R.layout.activity_event_list) {

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding.title.setText(R.string.events_title)
        toolbarBinding.backButton.setOnClickListener { finish() }
    }
}
