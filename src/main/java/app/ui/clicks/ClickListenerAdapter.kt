package app.ui.clicks

import android.view.View
import com.quaranix.messenger.android.io.persistence.data.Community
import communities.CommunityInfoFragment

/**
 * A click on a row of a screen; caseId picks the screen and what the row opens.
 */
class ClickListenerAdapter(val caseId: Int, val owner: Any, val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            else -> {
                // The members row of a community's info opens the community's members.
                val fragment = owner as CommunityInfoFragment
                val community = item as Community
                fragment.navigator.openCommunityMembers(community.id)
            }
        }
    }
}
