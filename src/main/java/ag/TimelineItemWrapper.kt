package ag

import entity.TimelineItem

/**
 * A stored timeline item as the details screen follows it.
 */
data class TimelineItemWrapper(val item: TimelineItem)
