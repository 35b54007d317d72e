package com.quaranix.messenger.android.feature.contactdetails

import android.content.Intent
import android.os.Bundle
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
}
