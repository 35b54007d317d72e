package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [state] equal to whether the soft keyboard is shown over [view], checked after every layout pass.
 */
class LayoutStateListener(private val view: View, state: MutableState<*>) : ViewTreeObserver.OnGlobalLayoutListener {
    @Suppress("UNCHECKED_CAST")
    private val keyboardVisible = state as MutableState<Boolean>

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(view)
        keyboardVisible.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
