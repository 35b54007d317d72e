package data

import com.quaranix.messenger.android.io.model.send.WidgetOptionRequest
import interactor.HomepageInteractor

/**
 * Chooses an option of a widget; value is what the user entered for it, null for an option that
 * takes no input.
 */
suspend fun selectWidgetOption(repository: HomepageInteractor, widgetId: String, optionId: String, value: String?) {
    repository.setWidgetOption(widgetId, optionId, WidgetOptionRequest(true, value))
}
