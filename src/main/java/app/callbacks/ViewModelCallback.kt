package app.callbacks

import androidx.lifecycle.Observer
import app.data.ChannelWithContacts
import com.quaranix.messenger.android.feature.channel.ChannelViewModel

/**
 * Hands a value the screen observed to its view model; [kind] picks what the value sets.
 */
class ViewModelCallback(
    private val target: Any,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // The channel's members other than the signed-in user.
            3 -> {
                val model = target as ChannelViewModel
                val channelWithContacts = value as ChannelWithContacts
                model.otherMembers.value = channelWithContacts.contacts.filter { it.id != model.sessionStore.currentUserId() }
            }
        }
    }
}
