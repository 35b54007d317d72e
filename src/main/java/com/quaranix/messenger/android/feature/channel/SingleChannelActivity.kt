package com.quaranix.messenger.android.feature.channel

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.channel.ui.ChannelMenuFunction
import app.channel.ui.ChannelMenuItem
import app.channel.ui.SingleChannelInjector
import app.listeners.ViewClickHandler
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
        viewModel.muteChanged.observe(this) { channelInfo -> ChannelMenuFunction(this, 1).invoke(channelInfo) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        ChannelMenuFunction(this, 0).invoke(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (ChannelMenuItem.Companion.primaryAt(item.itemId)) {
            ChannelMenuItem.CHAT_DETAILS -> ViewClickHandler(this, 7).onClick(binding.toolbarContent)
            ChannelMenuItem.ARCHIVE_CHAT -> showLeaveArchiveDialog(false)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Names the colleague of this chat in the toolbar and in the chat box's hint. */
    override fun onReadyForChannel() {
        viewModel.getChannelWithContacts(channelId).observe(this) { channelWithContacts ->
            val partner = channelWithContacts.contacts.firstOrNull { contact -> !contactUtils.isCurrentUser(contact.id) }
            val name = partner?.displayName.orEmpty()
            supportActionBar?.title = name
            binding.chatBox.chatPartnerName = name
        }
    }

    companion object {
        /** Request code of the screens this chat opens for a result. */
        const val REQUEST_CODE = 301
    }
}
