/*
 * Fills the dashboard UI state with a greeting and the empty-state and link labels in one atomic
 * update. The greeting uses the display name of the user stored under the session's user id. A
 * missing user or a null name leaves the greeting empty.
 */
package dashboard

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.home.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadWelcomeState(model: DashboardViewModel) {
    // Greets the user by the first word of their name.
    val userName = model.userRepository.userDao.findById(model.sessionStore.userId())?.displayName
        ?.let { name ->
            val firstName = name.trimStart().let { if (it.isBlank()) "" else it.substringBefore(' ') }
            model.getString(R.string.home_hello_user, firstName)
        } ?: ""

    model.uiState.update {
        it.copy(
            welcomeMessage = userName,
            noCommunitiesTitle = model.getString(R.string.home_no_communities_title),
            noPagesTitle = model.getString(R.string.home_no_pages_title),
            noCommunitiesMessage = model.getString(R.string.home_no_communities_message),
            noPagesMessage = model.getString(R.string.home_no_pages_message),
            moreLinks = model.getString(R.string.shared_more_links),
            viewAll = model.getString(R.string.home_view_all)
        )
    }
}
