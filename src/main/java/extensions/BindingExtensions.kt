package extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/**
 * The static inflate method of a view binding class that inflates into a parent:
 * inflate(LayoutInflater, ViewGroup, boolean), or inflate(LayoutInflater, ViewGroup) for bindings of
 * a merge layout, which always attach to the parent.
 */
fun findInflateMethod(bindingClass: Class<*>): Method =
    try {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    } catch (e: NoSuchMethodException) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
    }
