/*
 * Holds a video widget's settings, each of them nullable, and passes _hideMobile on to
 * WidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoWidgetSettingsResponse(
    override val _hideMobile: Boolean?,
    val _url: String?,
    val title: String?,
    val description: String?
) : WidgetSettingsResponse(_hideMobile)
