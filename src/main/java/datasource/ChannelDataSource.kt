package datasource

import app.comment.ChannelRepository

/**
 * The channels stored on this device, as the group details read them.
 */
class ChannelDataSource(
    val channelRepository: ChannelRepository
)
