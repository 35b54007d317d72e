package anim

import android.view.View
import android.view.animation.Animation
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity

/**
 * Finishes a view animation on its screen once it ends; [kind] picks the screen and what ends.
 */
class AnimationEndListener(
    private val target: Any,
    private val kind: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        when (kind) {
            // The subscribe button slid out of sight: it stays GONE until it slides in again.
            2 -> (target as PageSubscriptionDetailActivity).binding.subscribeButton.visibility = View.GONE
        }
    }
}
