package com.quaranix.messenger.android.feature.channel

import android.view.Menu
import app.channel.ui.ChannelMenuItem
import model.ChannelInfo

/**
 * Leaves of each pair of a chat's menu items the one that applies: mute or unmute as the channel is, none of
 * them until it is loaded. Pinning and the media screen are not served, so those items stay hidden.
 */
fun Menu.showChannelItems(channelInfo: ChannelInfo?) {
    val mapper = ChannelMenuItem.Companion
    val muted = channelInfo?.muted == true
    for (item in ChannelMenuItem.values()) {
        val menuItem = findItem(mapper.indexOfPrimary(item)) ?: continue
        menuItem.isVisible = when (item) {
            ChannelMenuItem.MUTE_CHANNEL -> channelInfo != null && !muted
            ChannelMenuItem.UNMUTE_CHANNEL -> muted
            ChannelMenuItem.PIN_CHANNEL, ChannelMenuItem.UNPIN_CHANNEL,
            ChannelMenuItem.FILES, ChannelMenuItem.CHANNEL_MEDIA -> false
            else -> true
        }
    }
}
