/*
 * Loads an ImageRequest through a Coil ImageLoader and draws whichever painter the latest load
 * state carries. Loading starts in onRemembered, where a main-thread coroutine watches the request
 * and runs executeRequest. When the request changes, the unfinished run is cancelled, and
 * onForgotten or onAbandoned cancels it too. onDraw publishes the canvas size into sizeFlow, and
 * DrawSizeResolver suspends the load until that size is usable. Every state passes through
 * updateState, which applies transform, swaps the painter that onDraw reads, passes remember
 * callbacks on to that painter and notifies onState.
 */
package app.asyncimage

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import coil.size.SizeResolver
import coil.size.Size as CoilSize
import drawablepainter.DrawablePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class AsyncImagePainter internal constructor(
    request: ImageRequest,
    imageLoader: ImageLoader
) : Painter(), RememberObserver {

    /**
     * Load progress as the caller sees it: each state carries the painter to draw, which is null
     * for Empty and may be null for Loading and Error.
     */
    sealed class State {

        abstract val painter: Painter?


        object Empty : State() {
            override val painter: Painter? get() = null
        }

        class Loading(override val painter: Painter?) : State()

        class Success(
            override val painter: Painter,
            val result: SuccessResult
        ) : State()


        class Error(
            override val painter: Painter?,
            val result: ErrorResult
        ) : State()
    }


    /**
     * Called at the end of every updateState with the state after transform has been applied.
     */
    var onState: ((State) -> Unit)? = null


    /**
     * Applied to each new state before it is stored, so it decides which painter is drawn; the
     * default returns the state unchanged.
     */
    var transform: (State) -> State = DEFAULT_TRANSFORM


    /**
     * Passed only to BitmapPainters built by createPainter, so a change affects only painters
     * created after it.
     */
    var filterQuality: FilterQuality = DrawScope.DefaultFilterQuality


    var contentScale: ContentScale = ContentScale.Fit

    /**
     * When true, onRemembered shows the request's placeholder as Loading and starts no load.
     */
    var isPreview: Boolean = false


    /**
     * Non-null from onRemembered until onForgotten or onAbandoned; updateState passes remember
     * callbacks on only while it is set.
     */
    private var scope: CoroutineScope? = null

    private val observableState = mutableStateOf<State>(State.Empty)
    /**
     * Starts at Size.Zero, which DrawSizeResolver rejects, so a load that needs the draw size
     * waits for the first onDraw.
     */
    private val sizeFlow = MutableStateFlow(Size.Zero)
    /**
     * Snapshot state, so the snapshotFlow started in onRemembered emits again when the request is
     * replaced.
     */
    private val requestFlow = mutableStateOf(request)
    private val loaderFlow = mutableStateOf(imageLoader)


    /**
     * Last stored state, kept so updateState can compare the outgoing painter with the incoming
     * one.
     */
    private var state: State = State.Empty


    private var painter: Painter? = null

    /**
     * Alpha and color filter are snapshot state, so applying a new value causes a redraw through
     * onDraw.
     */
    private val alpha = mutableStateOf(1f)
    private val colorFilter = mutableStateOf<ColorFilter?>(null)
    /**
     * Read in onDraw and intrinsicSize, so storing a new painter here triggers a redraw and may
     * change the measured size.
     */
    private val painterState = mutableStateOf<Painter?>(null)

    override val intrinsicSize: Size
        get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        // Each draw feeds its size to DrawSizeResolver; a StateFlow drops a value equal to its
        // current one, so redraws at the same size emit nothing.
        sizeFlow.value = size
        painterState.value?.apply { draw(size, alpha.value, colorFilter.value) }
    }

    /**
     * Returning true tells Compose this painter applies alpha itself, which onDraw does by handing
     * the stored value to the inner painter.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    override fun onAbandoned() {
        // Cancelling the scope stops any running load, including one suspended in
        // DrawSizeResolver.
        scope?.cancel()
        scope = null
        (painter as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
        (painter as? RememberObserver)?.onForgotten()
    }

    override fun onRemembered() {
        // Keeps a second remember from starting another loading coroutine.
        if (scope != null) return
        // SupervisorJob keeps a failed child from cancelling the scope; Main.immediate runs
        // updateState on the main thread, without redispatching when already there.
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        scope = newScope
        (painter as? RememberObserver)?.onRemembered()

        if (isPreview) {
            // Merging the loader's defaults lets a placeholder set only on the loader still be
            // found.
            val request = requestFlow.value.newBuilder()
                .defaults(loaderFlow.value.defaults)
                .build()
            val painter = if (request.placeholder != null) {
                createPainter(request.placeholder!!)
            } else {
                null
            }

            updateState(State.Loading(painter))
            return
        }


        // mapLatest cancels an unfinished executeRequest when the request changes, so only the
        // newest request's result reaches updateState.
        newScope.launch {
            snapshotFlow { requestFlow.value }
                .mapLatest { executeRequest(requestFlow.value) }
                .collect(::updateState)
        }
    }

    private suspend fun executeRequest(request: ImageRequest): State {
        val imageLoader = loaderFlow.value

        val builder = request.newBuilder()

        // Reports Loading with a painter for the placeholder, if there is one, as soon as the load
        // begins.
        builder.target(onStart = { placeholder ->
            updateState(State.Loading(placeholder?.let { createPainter(it) }))
        })

        // Only a request without its own size resolver waits for the draw size.
        if (request.defined.sizeResolver == null) {
            builder.size(DrawSizeResolver())
        }

        // Fit and Inside keep the whole image visible, every other content scale fills the bounds.
        if (request.defined.scale == null) {
            builder.scale(
                if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) Scale.FIT else Scale.FILL
            )
        }

        // Any precision other than EXACT, including an unset one, becomes INEXACT.
        if (request.defined.precision != Precision.EXACT) {
            builder.precision(Precision.INEXACT)
        }


        // Success always yields a painter; Error has one only when the result carries an error
        // drawable.
        return when (val result = imageLoader.execute(builder.build())) {
            is SuccessResult -> State.Success(createPainter(result.drawable), result)
            is ErrorResult -> {
                val painter = result.drawable?.let { createPainter(it) }
                State.Error(painter, result)
            }

        }
    }

    /**
     * Picks a Compose painter by drawable type; mutate() keeps changes made to a general drawable
     * while drawing from reaching other drawables that share its state.
     */
    private fun createPainter(drawable: Drawable): Painter {
        return when (drawable) {
            is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap(), filterQuality = filterQuality)

            is ColorDrawable -> ColorPainter(Color(drawable.color))
            else -> {
                DrawablePainter(drawable.mutate())
            }
        }
    }

    /**
     * The transformed state is stored before remember callbacks run, and onState sees it last.
     * Callbacks go only to a painter that changed by identity, so re-emitting the same painter
     * does not forget and re-remember it.
     */
    private fun updateState(newState: State) {
        val previous = state
        val current = transform(newState)
        state = current
        observableState.value = current

        val painter = current.painter
        this.painter = painter
        painterState.value = painter

        if (scope != null && previous.painter !== painter) {
            (previous.painter as? RememberObserver)?.onForgotten()
            (painter as? RememberObserver)?.onRemembered()
        }
        onState?.invoke(current)
    }

    // Suspends until the painter has been drawn with a usable size.
    private inner class DrawSizeResolver : SizeResolver {
        /**
         * For example, 300.4 by 200.6 becomes 300 by 201, and an unspecified size loads the
         * original. A size under 0.5 in either dimension is skipped, so first() keeps waiting for
         * a later draw.
         */
        override suspend fun size(): CoilSize = sizeFlow
            .mapNotNull { drawSize ->
                when {
                    drawSize.isUnspecified -> CoilSize.ORIGINAL
                    drawSize.width >= 0.5f && drawSize.height >= 0.5f ->
                        CoilSize(drawSize.width.roundToInt(), drawSize.height.roundToInt())
                    else -> null
                }
            }
            .first()
    }

    companion object {
        private val DEFAULT_TRANSFORM: (State) -> State = { it }
    }
}
