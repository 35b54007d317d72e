package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * The video a timeline item of the VIDEO type shows: the id the app opens it by.
 */
@Keep
data class TimelineVideoResponse(val id: String?)
