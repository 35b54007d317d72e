package com.quaranix.messenger.android.feature.contactdetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.di.AppComponent
import app.news.FeedFragment
import app.observers.DispatchingObserver
import app.realtime.PermissionManager
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityContactDetailsBinding
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity

/**
 * A colleague's details, for the contact id in the "contactId" extra.
 */
class ContactDetailsActivity : BaseActivity(R.layout.activity_contact_details) {

    val viewModel: ContactDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityContactDetailsBinding::bind)
    val permissionManager by lazy {
        (generatedComponent() as AppComponent).permissionManagerProvider.get() as PermissionManager
    }

    /**
     * The user's timeline; null until the contact has been loaded.
     */
    var feedFragment: FeedFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The contact is shown under its name once it is stored.
        viewModel.contact.observe(this) { contact -> title = contact?.displayName }
        viewModel.contact.observe(this, DispatchingObserver(this, 12))
        viewModel.canStartChat.observe(this) { binding.chatButton.isVisible = it }
        binding.chatButton.setOnClickListener { viewModel.startChat() }
        viewModel.openChannel.observe(this) { channelId ->
            if (channelId != null) {
                navigator.startActivity(Intent(this, SingleChannelActivity::class.java).putExtra("channelId", channelId))
                // Opened once: a recreated screen does not open the chat again.
                viewModel.openChannel.value = null
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contact_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_report_user) {
            navigator.startActivity(Intent(this, ReportUserActivity::class.java).putExtra("userId", viewModel.contactId))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
