package communities

import android.view.View
import android.view.animation.Animation
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity

/**
 * Shows the join button as it starts sliding in (kind 0), and removes it once it has slid out
 * (kind 1).
 */
class CommunityAnimationListener(
    private val activity: CommunityDetailsActivity,
    private val kind: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        if (kind == 0) {
            activity.binding.joinButton.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 1) {
            activity.binding.joinButton.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
