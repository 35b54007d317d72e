package app.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/**
 * A spinner over the whole screen that keeps the user from touching it while work is running.
 */
class LoadingOverlay(context: Context) {

    private val dialog = AppCompatDialog(context).apply {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setProgress() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun reset() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
