package com.quaranix.messenger.android.feature.channel

import android.view.Menu
import app.channel.ui.ChannelMenuItem
import app.model.ChannelPin
import model.ChannelInfo

/**
 * Leaves of each pair of a chat's menu items the one that applies: mute or unmute as the channel is, pin or unpin
 * as this device keeps it, none of a pair until its state is loaded. The media screen is not served, so its items
 * stay hidden.
 */
fun Menu.showChannelItems(channelInfo: ChannelInfo?, channelPin: ChannelPin?) {
    val mapper = ChannelMenuItem.Companion
    val muted = channelInfo?.muted == true
    val pinned = channelPin?.pinned == true
    for (item in ChannelMenuItem.values()) {
        val menuItem = findItem(mapper.indexOfPrimary(item)) ?: continue
        menuItem.isVisible = when (item) {
            ChannelMenuItem.MUTE_CHANNEL -> channelInfo != null && !muted
            ChannelMenuItem.UNMUTE_CHANNEL -> muted
            ChannelMenuItem.PIN_CHANNEL -> channelPin != null && !pinned
            ChannelMenuItem.UNPIN_CHANNEL -> pinned
            ChannelMenuItem.FILES, ChannelMenuItem.CHANNEL_MEDIA -> false
            else -> true
        }
    }
}
