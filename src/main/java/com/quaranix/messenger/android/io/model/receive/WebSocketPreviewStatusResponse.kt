package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The preview of a file changed its state; content is the new state's name, such as PROCESSING,
 * READY or FAILED. The route names the file.
 */
@Keep
class WebSocketPreviewStatusResponse(
    val content: String? = null
) : WebSocketBaseResponse()
