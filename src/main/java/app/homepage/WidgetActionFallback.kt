package app.homepage

import widgetmodel.WidgetItem

/**
 * What a homepage widget shows when an action on it failed.
 */
interface WidgetActionFallback {

    suspend fun recover(widgetId: String, error: Exception): WidgetItem
}
