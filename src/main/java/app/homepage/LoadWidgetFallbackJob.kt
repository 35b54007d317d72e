package app.homepage

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import kotlinx.coroutines.CancellationException
import widgetmodel.WidgetItem

/**
 * After a failed choice the error is shown and the widget is loaded anew, since the backend may
 * have taken the choice in part; when that fails too, the widget shows its state as last loaded.
 */
class LoadWidgetFallbackJob(private val model: HomepageViewModel) : WidgetActionFallback {

    override suspend fun recover(widgetId: String, error: Exception): WidgetItem {
        model.errorEvent.m(error)
        return try {
            model.repository.getWidget(widgetId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            model.homepageWidgets.d().orEmpty().first { it.id == widgetId }
        }
    }
}
