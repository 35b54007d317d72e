package details

import entity.TimelineItem

/**
 * A post or praise: its text.
 */
class PostDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence = timelineItem.data?.text.orEmpty()
}
