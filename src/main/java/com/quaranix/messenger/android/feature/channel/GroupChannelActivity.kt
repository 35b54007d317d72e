package com.quaranix.messenger.android.feature.channel

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.channel.ui.ChannelMenuItem
import app.channel.ui.GroupChannelInjector
import app.channel.ui.GroupChannelMenuFunction
import app.listeners.ViewClickHandler
import com.quaranix.messenger.android.io.persistence.data.ChannelType

/**
 * The chat of a group of colleagues: the toolbar shows the group's name.
 */
class GroupChannelActivity : GroupChannelInjector() {

    override val channelType: ChannelType = ChannelType.GROUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onReadyForChannel()
        viewModel.muteChanged.observe(this) { channelInfo -> GroupChannelMenuFunction(this, 1).invoke(channelInfo) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        GroupChannelMenuFunction(this, 0).invoke(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (ChannelMenuItem.Companion.primaryAt(item.itemId)) {
            ChannelMenuItem.GROUP_DETAILS -> ViewClickHandler(this, 7).onClick(binding.toolbarContent)
            ChannelMenuItem.LEAVE_CONVERSATION -> showLeaveArchiveDialog(true)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Shows the group's name in the toolbar. */
    override fun onReadyForChannel() {
        viewModel.getChannelWithContacts(channelId).observe(this) { channelWithContacts ->
            supportActionBar?.title = channelWithContacts.channel.name.orEmpty()
        }
    }

    companion object {
        /** Request code of the screens this chat opens for a result. */
        const val REQUEST_CODE = 302

        /** Flags of the intent that opens a group chat: an open one comes to the front. */
        const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
