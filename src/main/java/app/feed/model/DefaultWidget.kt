/*
 * Provides a WidgetResponse with empty id, type and title, order 0 and settings that allow
 * comments, plus one shared default instance.
 */
package app.feed.model

import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse

class DefaultWidget(
    id: String = "",
    type: String = "",
    title: String = "",
    order: Int = 0,
    settings: WidgetSettingsResponse = DefaultWidgetSettings.TRUE_SETTINGS,
) : WidgetResponse(id, type, title, order, settings) {
    companion object {
        /**
         * Created once, when the companion is first used, and shared by every caller.
         */
        val DEFAULT_WIDGET = DefaultWidget()
    }
}
