package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Undoes a registration made in a DisposableEffect when the effect leaves the composition; [caseId] selects which.
 */
class DisposeLambda(val caseId: Int, val owner: Any?, val arg: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (caseId) {
            0 -> (owner as View).viewTreeObserver.removeOnGlobalLayoutListener(arg as ViewTreeObserver.OnGlobalLayoutListener)
        }
    }
}
