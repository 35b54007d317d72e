package contexts

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

object ComponentManager {

    /**
     * The activity (or other lifecycle owner) behind [context], found by unwrapping context
     * wrappers such as the ones Hilt puts around a fragment's views. A context without one comes
     * back as the innermost context.
     */
    fun unwrapContext(context: Context): Context {
        var current = context
        while (current !is LifecycleOwner && current is ContextWrapper) {
            current = current.baseContext ?: break
        }
        return current
    }
}
