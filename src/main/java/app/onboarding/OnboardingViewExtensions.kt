package app.onboarding

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

fun Context.getStringResource(@StringRes resId: Int): String = getString(resId)

fun Fragment.getStringResource(@StringRes resId: Int): String = requireContext().getStringResource(resId)

/**
 * Removes the error shown on each of views, whether it is an input layout or a text field.
 */
fun clearError(views: List<View>) {
    views.forEach { view ->
        when (view) {
            is TextInputLayout -> view.error = null
            is TextView -> view.error = null
        }
    }
}

/**
 * The address of the backend at this domain.
 */
fun String.baseUrl(): String = "https://$this/"

/**
 * Where the backend at this domain offers the app for download, for a sign-on that ends in the
 * browser.
 */
fun String.downloadUrl(): String = "${baseUrl()}download"
