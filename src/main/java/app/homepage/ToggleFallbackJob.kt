package app.homepage

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import widgetmodel.WidgetItem

/**
 * After a failed toggle the widget shows its state from before the tap, as last loaded, and the
 * error is shown.
 */
class ToggleFallbackJob(private val model: HomepageViewModel) : WidgetActionFallback {

    override suspend fun recover(widgetId: String, error: Exception): WidgetItem {
        model.errorEvent.m(error)
        return model.homepageWidgets.d().orEmpty().first { it.id == widgetId }
    }
}
