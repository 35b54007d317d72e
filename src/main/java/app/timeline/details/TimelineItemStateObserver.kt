package app.timeline.details

import androidx.lifecycle.Observer
import model.Sender

/**
 * What the details fragments do with their view model's states, chosen by case: 0 opens the
 * author once the profile is there, any other case shows the item.
 */
class TimelineItemStateObserver(
    private val fragment: TimelineDetailsBaseFragment,
    private val case: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (case) {
            0 -> (value as Sender?)?.let { fragment.navigator.openSender(it) }
            else -> (value as TimelineItemWithMentions?)?.let { fragment.bindTimelineItem(it) }
        }
    }
}
