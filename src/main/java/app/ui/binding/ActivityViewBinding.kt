package app.ui.binding

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

/**
 * Binds the activity's content view on first read and keeps that binding for the activity's life,
 * so it must not be read before the content view is set.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bind: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bind(ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0))
    }
