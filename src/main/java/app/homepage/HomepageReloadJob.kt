package app.homepage

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import kotlinx.coroutines.CancellationException

/**
 * Reloads the shown homepage's widgets and hero teasers. lastRefreshInMillis is when the screen
 * asked for it on coming back into view; 0 when it was asked for otherwise.
 */
class HomepageReloadJob(private val model: HomepageViewModel, private val lastRefreshInMillis: Long) {

    suspend fun load() {
        val viewModel = model
        // Before the homepage is loaded there is nothing to reload.
        val homepageId = viewModel.homepageId ?: return
        if (lastRefreshInMillis != 0L) {
            viewModel.setActive(true)
        }
        viewModel.isRefreshing.m(true)
        try {
            viewModel.homepageWidgets.m(viewModel.repository.getWidgets(homepageId))
            LoadTopicTeasersJob(viewModel).load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The widgets shown so far stay; the error is only shown while the homepage is.
            if (viewModel.isActive) {
                viewModel.errorEvent.m(e)
            }
        } finally {
            viewModel.isRefreshing.m(false)
        }
    }
}
