package details

import model.TimelineItem

/**
 * What a section of the details screen shows: the timeline item the screen is open for.
 */
class DetailsUiState(val content: Content) {

    class Content(val timelineItem: TimelineItem)
}
