package communities

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType

/**
 * The tabs of the communities screen, one list each; the invitations tab only when the screen was
 * opened with "showInviteList".
 */
class CommunitiesListAdapter(activity: CommunitiesListActivity) : FragmentStateAdapter(activity) {

    private val types = listOfNotNull(
        CommunityLocalType.MY_COMMUNITIES,
        CommunityLocalType.ALL,
        CommunityLocalType.INVITATIONS.takeIf { activity.intent.getBooleanExtra("showInviteList", false) }
    )

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment =
        CommunitiesFragment().apply { arguments = bundleOf("localType" to types[position].name) }

    fun titleOf(position: Int): Int = when (types[position]) {
        CommunityLocalType.MY_COMMUNITIES -> R.string.communities_tab_mine
        CommunityLocalType.ALL -> R.string.shared_all
        CommunityLocalType.INVITATIONS -> R.string.communities_tab_invitations
    }
}
