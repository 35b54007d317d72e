package extensions

import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import app.ui.clicks.BaseActivity

private const val VIBRATION_MILLIS = 200L

/**
 * A short buzz, as feedback for a rejected input. Nothing happens on a device without a vibrator.
 */
fun vibrate(activity: BaseActivity) {
    val vibrator = ContextCompat.getSystemService(activity, Vibrator::class.java) ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
}
