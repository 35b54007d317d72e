package util

import android.graphics.Color

/**
 * The CSS form "#RRGGBB" of a color given as Android writes it ("#AARRGGBB" or "#RRGGBB");
 * the alpha is dropped.
 */
fun colorToHex(color: String): String =
    String.format("#%06X", Color.parseColor(color) and 0xFFFFFF)
