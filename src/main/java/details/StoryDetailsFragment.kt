package details

import entity.TimelineItem

/**
 * A story post: its text under the name of where the story was published.
 */
class StoryDetailsFragment : TimelineItemDetailsFragment() {

    override fun bodyText(timelineItem: TimelineItem): CharSequence =
        withTitle(timelineItem.storyTarget?.target?.displayName, timelineItem)
}
