package app.comment

import androidx.arch.core.util.Function
import entity.TimelineItem
import storage.TimelineItemEntry
import model.TimelineItem as TimelineListItem

/**
 * Maps stored timeline rows to the rows a list shows; [kind] picks the list.
 */
class EntityMapper(private val kind: Int) : Function<TimelineItem, TimelineItemEntry> {

    override fun apply(input: TimelineItem): TimelineItemEntry = when (kind) {
        // The timeline feed: mentions are resolved afterwards, by CallbackHandler case 10.
        7 -> TimelineItemEntry(
            TimelineListItem(input.id, input.itemType, input.data, input.relevantShareResponse, input.created, input.isTranslatable,
                permissions = input.permissions, author = input.author, likes = input.likeCountResponse,
                commentSubscriptionToken = input.subscriptionToken),
            null,
        )
        else -> throw IllegalArgumentException("No mapping for kind $kind")
    }
}
