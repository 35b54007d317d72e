package details

import entity.TimelineItem

/**
 * An event item: the event's name above the item's text.
 */
class EventDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence =
        withTitle(timelineItem.data?.sharedEvent?.displayName, timelineItem)
}
