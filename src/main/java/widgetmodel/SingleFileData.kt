package widgetmodel

import model.Sender

/**
 * The file a single file widget shows: timestamp is its last change in epoch milliseconds, sender
 * the page, community or user it belongs to.
 */
data class SingleFileData(
    val id: String,
    val fileName: String,
    val timestamp: Long,
    val sender: Sender
) : WidgetData() {
    /** The name of the place the file comes from. */
    val origin: String?
        get() = sender.displayName
}
