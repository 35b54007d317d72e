package com.quaranix.messenger.android.io.model.receive

/**
 * The state of a file's preview on the backend, as a WebSocketPreviewStatusResponse names it.
 */
enum class PreviewStatus {
    PROCESSING,
    READY,
    FAILED
}
