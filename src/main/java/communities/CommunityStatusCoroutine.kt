/*
 * Asks the repository for a community's status. A rejected status goes to the model's status data;
 * otherwise a non-member triggers a FINISH navigation event, and a member with any other status
 * changes nothing.
 */
package communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community
import navigation.NavigationEvent
import repository.StatusRejected

suspend fun communityStatus(
  model: CommunityDetailsViewModel,
  community: Community,
) {
  val status = model.repository.checkStatus(community)
  if (status == StatusRejected) {
    model.statusData.j(status)
  } else if (!community.isMember) {
    model.navigationData.j(NavigationEvent.FINISH)
  }
}
