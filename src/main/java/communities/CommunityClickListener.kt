package communities

import android.view.View
import androidx.core.os.bundleOf
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.io.persistence.data.Community

/**
 * A tap on the community's categories shows the community's info (its categories among them) over its feeds;
 * back returns to the feeds.
 */
class CommunityClickListener(
    val activity: CommunityDetailsActivity,
    val community: Community,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val infoFragment = CommunityInfoFragment()
        infoFragment.arguments = bundleOf("communityId" to community.id)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, infoFragment)
            .addToBackStack(null)
            .commit()
    }
}
