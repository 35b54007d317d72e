package feedback

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the string messageId in a snackbar at the bottom of this activity's content.
 */
fun Activity.showMessage(@StringRes messageId: Int) {
    Snackbar.make(window.decorView, messageId, Snackbar.LENGTH_LONG).show()
}
