package com.quaranix.messenger.android.io.model.receive

/**
 * A file of a media widget's album. preview tells whether the image is shown inline in the widget.
 */
data class WidgetMediaFileResponse(
    val id: String,
    val senderId: String,
    val name: String,
    val contentType: String,
    val preview: Boolean
)
