package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * A file the backend has stored; id is the server uid that messages refer to it by.
 */
@Keep
data class FileUploadResponse(
    val id: String
)
