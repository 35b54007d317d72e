package utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * value density-independent pixels in pixels on this context's screen.
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
