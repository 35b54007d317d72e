package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * The lifecycle library's LiveData transformations, callable as plain functions.
 */
object LiveDataUtils {

    /**
     * Each value of source, passed through transform.
     */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    /**
     * Follows the LiveData that transform returns for the latest value of source; a null result
     * leaves the outcome without a source until the next value.
     */
    @JvmStatic
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(transform)

    /**
     * Values of source, each one only when it differs from the one before.
     */
    @JvmStatic
    fun <X> distinctUntilChanged(source: LiveData<X>): LiveData<X> = source.distinctUntilChanged()
}
