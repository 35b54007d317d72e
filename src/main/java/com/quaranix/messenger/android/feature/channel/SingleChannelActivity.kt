package com.quaranix.messenger.android.feature.channel

import android.os.Bundle
import app.channel.ui.SingleChannelInjector
import app.links.SettingsHolder
import com.quaranix.messenger.android.io.persistence.data.ChannelType

/**
 * The chat with one colleague: the toolbar and the chat box's hint name the colleague.
 */
class SingleChannelActivity : SingleChannelInjector() {

    lateinit var settingsHolder: SettingsHolder

    override val channelType: ChannelType = ChannelType.SINGLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onReadyForChannel()
    }

    /** Names the colleague of this chat in the toolbar and in the chat box's hint. */
    override fun onReadyForChannel() {
        viewModel.getChannelWithContacts(channelId).observe(this) { channelWithContacts ->
            val partner = channelWithContacts.contacts.firstOrNull { contact -> !contactUtils.isCurrentUser(contact.id) }
            val name = partner?.displayName.orEmpty()
            binding.toolbar.title = name
            binding.chatBox.chatPartnerName = name
        }
    }

    companion object {
        /** Request code of the screens this chat opens for a result. */
        const val REQUEST_CODE = 301
    }
}
