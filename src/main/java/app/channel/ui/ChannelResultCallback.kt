package app.channel.ui

import androidx.lifecycle.Observer

/**
 * Observes a one-shot result of the channel screen only to keep its work running until the result
 * is there; the screen shows the outcome through the attachment's own status. [kind] tells the
 * results apart: 0 a download was queued, 4 an attachment is being saved.
 */
class ChannelResultCallback(val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
    }
}
