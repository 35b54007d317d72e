package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

/**
 * Where the user looked at the content an analytics event tells of: STANDALONE for its own details screen.
 */
@Keep
enum class AnalyticsContextType {
    STANDALONE,
}
