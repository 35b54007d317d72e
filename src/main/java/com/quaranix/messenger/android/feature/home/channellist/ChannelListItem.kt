package com.quaranix.messenger.android.feature.home.channellist

import app.entity.MessageCreator

/**
 * One row of the channel list: a group's name or, for a single channel, the other person's name,
 * and how many of its messages the signed-in user has not read.
 */
data class ChannelListItem(
    val channel: MessageCreator,
    val title: String,
    val unreadCount: Long
)
