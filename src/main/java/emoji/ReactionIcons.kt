package emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.quaranix.bocconnect.engage.android.R
import utils.dp
import java.util.Locale

/**
 * The app's own icon for a reaction type, or null when the app has none and the reaction is shown
 * by its emoji.
 */
fun reactionIconRes(reactionType: String): Int? =
    when (reactionType.uppercase(Locale.ROOT)) {
        "LIKE" -> R.drawable.ic_like_filled
        else -> null
    }

/**
 * Draws an emoji (one or more unicode characters) into a drawable of the size of a reaction icon.
 */
fun emojiDrawable(context: Context, unicode: String): Drawable {
    val size = context.dp(20)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size * 0.8f
        textAlign = Paint.Align.CENTER
    }
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
    Canvas(bitmap).drawText(unicode, size / 2f, baseline, paint)
    return BitmapDrawable(context.resources, bitmap)
}
