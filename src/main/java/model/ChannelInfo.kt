package model

import com.quaranix.messenger.android.io.model.receive.ChannelResponse

/**
 * A channel as the backend currently describes it to the signed-in user.
 */
data class ChannelInfo(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val muted: Boolean?
) {
    companion object {
        /**
         * Nothing known about the channel, e.g. while nobody is signed in.
         */
        @JvmStatic
        fun empty() = ChannelInfo("", null, null)

        /**
         * A single channel is named after the member who is not the given contact.
         */
        @JvmStatic
        fun of(response: ChannelResponse, contactId: String) =
            ChannelInfo(response.id, response.toChannel(contactId).name, response.muted)
    }
}
