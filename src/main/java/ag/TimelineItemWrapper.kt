package ag

import com.quaranix.messenger.android.io.persistence.data.Attachment
import entity.TimelineItem

/**
 * A stored timeline item as the details screen follows it, with the files the backend sent with it
 * when the screen loaded it.
 */
data class TimelineItemWrapper(val item: TimelineItem, val attachments: List<Attachment> = emptyList())
