package details

import entity.TimelineItem

/**
 * Shared content: what the sharer wrote above the shared item's text.
 */
class SharedContentDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence =
        withTitle(timelineItem.relevantShareResponse?.data?.text, timelineItem)
}
