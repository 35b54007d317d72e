package t8

import android.view.View
import communities.CommunityInfoFragment

/**
 * A click on a settings entry; caseId picks the screen whose settings it opens.
 */
class SettingsClickListener(val owner: Any, val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            else -> {
                // The community info's settings entry, shown only to those who may manage it.
                val fragment = owner as CommunityInfoFragment
                fragment.viewModel.communityInfo.value?.also { community ->
                    fragment.navigator.openCommunitySettings(community.id)
                }
            }
        }
    }
}
