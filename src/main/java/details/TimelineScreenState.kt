package details

import entity.TimelineItem
import timeline.TimelineItemWrapper

/**
 * What the timeline details screen shows: the item, or null while it is not stored yet.
 */
data class TimelineScreenState(val wrapper: TimelineItemWrapper?) {

    companion object {

        fun of(timelineItem: TimelineItem?) = TimelineScreenState(timelineItem?.let { TimelineItemWrapper.of(it) })
    }
}
