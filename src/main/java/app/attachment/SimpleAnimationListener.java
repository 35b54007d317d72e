/*
 * Serves as a base animation listener in which repeats are always ignored, because
 * onAnimationRepeat is a fixed empty method.
 */
package app.attachment;

import android.view.animation.Animation;

public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
