package extensions

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * Shows message in a snackbar at the bottom of this activity's content.
 */
fun Activity.showMessage(message: String) {
    Snackbar.make(window.decorView, message, Snackbar.LENGTH_LONG).show()
}
