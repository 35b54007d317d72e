package details

import entity.TimelineItem

/**
 * A page or community item: the page's or community's name above the item's text.
 */
class PageDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence {
        val target = timelineItem.data?.page ?: timelineItem.data?.community
        return withTitle(target?.displayName, timelineItem)
    }
}
