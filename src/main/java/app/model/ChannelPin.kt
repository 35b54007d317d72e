package app.model

/**
 * Whether the signed-in user keeps the channel at the top of the channel list.
 */
data class ChannelPin(val channelId: String, val pinned: Boolean) {
    companion object {
        /** No pin stored: the channel is not pinned. */
        @JvmField
        val EMPTY = ChannelPin("", false)
    }
}
