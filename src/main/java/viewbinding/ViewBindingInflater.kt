package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Finds the static inflate method of a generated view binding, for views that inflate their own
 * layout into themselves.
 */
object ViewBindingInflater {

    /**
     * inflate(LayoutInflater, ViewGroup, Boolean) when the binding has it; a layout with a merge
     * root only has inflate(LayoutInflater, ViewGroup), which always attaches to the parent.
     */
    @JvmStatic
    fun inflateMethod(bindingClass: Class<out ViewBinding>): Method =
        try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        } catch (exception: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        }
}
