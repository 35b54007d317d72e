package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * Body of one page of a paged list from the backend; last is true on the final page.
 */
@Keep
open class ContentResponse(
    val last: Boolean = false
)
