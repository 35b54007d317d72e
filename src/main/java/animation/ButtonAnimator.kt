package animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat

object ButtonAnimator {

    /**
     * Fades the tint of [button] from the colour [fromColorRes] to [toColorRes], then runs [onEnd].
     */
    fun animateTint(button: ImageView, fromColorRes: Int, toColorRes: Int, onEnd: () -> Unit) {
        val from = ContextCompat.getColor(button.context, fromColorRes)
        val to = ContextCompat.getColor(button.context, toColorRes)
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            duration = 200L
            addUpdateListener { button.setColorFilter(it.animatedValue as Int) }
            doOnEnd { onEnd() }
            start()
        }
    }
}
