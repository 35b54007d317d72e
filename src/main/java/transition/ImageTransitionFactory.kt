package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Fades loaded images in over their placeholder.
 */
class ImageTransitionFactory : TransitionFactory<Drawable> {

    private val crossFade = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        crossFade.build(dataSource, isFirstResource)
}
