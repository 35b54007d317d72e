package util

import android.view.View
import kotlin.math.roundToInt

/**
 * The pixels that value density-independent pixels take on this view's screen.
 */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
