package gm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * The lifecycle owner of the screen this view is shown in: the fragment's view or the activity.
 */
fun View.findLifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner()
