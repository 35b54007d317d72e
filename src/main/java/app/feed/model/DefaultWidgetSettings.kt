/*
 * Supplies widget settings through one shared instance that passes true for allowComments.
 */
package app.feed.model

import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse

class DefaultWidgetSettings(allowComments: Boolean) : WidgetSettingsResponse(allowComments) {
    companion object {
        val TRUE_SETTINGS = DefaultWidgetSettings(true)
    }
}
