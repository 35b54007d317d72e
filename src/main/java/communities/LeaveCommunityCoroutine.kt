/*
 * Leaves the community through the repository. On success the progress data gets false; a failure
 * is reported and then ends the screen with FINISH.
 */
package communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import navigation.NavigationEvent

suspend fun leaveCommunity(
  mode: CommunityDetailsViewModel,
  communityId: String,
) {
  try {
    mode.repository.leaveCommunity(communityId)
    mode.progressData.j(false)
  } catch (e: Exception) {
    mode.errorHandler.handle(e)
    mode.navigationData.j(NavigationEvent.FINISH)
  }
}
