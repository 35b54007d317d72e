package app.ui.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Marks every new colleague of the host's list as seen, on the view model's database executor, so
 * the colleagues tab badge clears.
 */
class HomeSearchTask(
    val host: HomeSearchHost,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = host.viewModel()
        withContext(viewModel.dbExecutor.asCoroutineDispatcher()) {
            viewModel.newColleagueDao.markAllSeen()
        }
    }
}
