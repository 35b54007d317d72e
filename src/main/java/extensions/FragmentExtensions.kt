package extensions

import androidx.fragment.app.Fragment

/**
 * Closes the soft keyboard of the window this fragment's view is in. Before the view exists, or
 * after it is gone, nothing happens.
 */
fun Fragment.hideKeyboard() {
    view?.let { views.hideKeyboard(it) }
}
