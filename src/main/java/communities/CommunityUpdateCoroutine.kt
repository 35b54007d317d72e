/*
 * Saves community changes through the repository, reporting any exception to the model's error
 * handler so the calling coroutine does not fail.
 */
package communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community

suspend fun updateCommunity(
  model: CommunityDetailsViewModel,
  community: Community,
) {
  try {
    model.repository.updateCommunity(community)
  } catch (e: Exception) {
    model.errorHandler.handle(e)
  }
}
