/*
 * Names three story list styles; each slug is only a constructor parameter, not a stored property.
 */
package com.quaranix.messenger.android.feature.home.stories.ui

import androidx.annotation.Keep

@Keep
enum class StoryTypeListStyle(slug: String) {
    ORDERED("ordered"),
    UNORDERED("unordered"),
    NOT_SUPPORTED("not_supported");

    companion object
}
