/*
 * A function object whose kind picks how it reacts to a Community value from a details view model.
 * Kind 0 returns a new t0_2 at once and fills it through j only for a non-null, unrestricted
 * community, from a launched repository fetch whose failures go to the error handler. Any other
 * kind passes the value to the model's community data and returns Unit.
 */
package communities

import androidx.lifecycle.t0_2

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Community

import kotlinx.coroutines.launch

class CommunityObserver(
  val model: CommunityDetailsViewModel,
  val kind: Int,
) : (Any?) -> Any {
  override operator fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        val result: Community? = p1 as Community?
        val tempLiveData = t0_2<Community>()
        if (result == null || result.isRestricted()) {
          // do nothing
        } else {
          model.launch {
            try {
              tempLiveData.j(
                model.repository.fetchDetails(model.communityId),
              )
            } catch (e: Exception) {
              model.errorHandler.handle(e)
            }
          }
        }
        return tempLiveData
      }
      else -> {
        val result: Community? = p1 as Community?
        model.communityData.j(result)
        return Unit
      }
    }
  }
}
