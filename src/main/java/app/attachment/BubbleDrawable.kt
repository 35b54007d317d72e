package app.attachment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.links.BubblePosition
import app.links.dp

/**
 * A chat message's bubble: round corners, with the corners on the sender's side small where the bubble joins the
 * one before or after it in a run of messages ([position]), filled with [backgroundColorRes] and edged with
 * [borderColorRes] if there is one, twice as wide when [highlighted].
 */
class BubbleDrawable(
    context: Context,
    val position: BubblePosition,
    backgroundColorRes: Int,
    borderColorRes: Int?,
    val highlighted: Boolean
) : GradientDrawable() {

    init {
        setColor(ContextCompat.getColor(context, backgroundColorRes))
        borderColorRes?.let { setStroke(dp(if (highlighted) 2 else 1), ContextCompat.getColor(context, it)) }
        val round = dp(16).toFloat()
        val joined = dp(4).toFloat()
        val top = if (position.joinsBefore) joined else round
        val bottom = if (position.joinsAfter) joined else round
        // The radii go clockwise from the top left, x and y for each corner.
        cornerRadii = if (position.left) {
            floatArrayOf(top, top, round, round, round, round, bottom, bottom)
        } else {
            floatArrayOf(round, round, top, top, bottom, bottom, round, round)
        }
    }
}
