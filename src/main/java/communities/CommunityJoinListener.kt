package communities

import android.view.View
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * The join button of a community the user is not a member of: joins a public community, or asks
 * to join a private one.
 */
class CommunityJoinListener(
    val community: Community,
    private val activity: CommunityDetailsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.viewModel.join()
    }
}
