package com.quaranix.messenger.android.repository

/**
 * The state of data that is loaded in the background: still loading, loaded, or failed.
 */
sealed class Resource<out T>(open val data: T?) {

    class Success<out T>(override val data: T) : Resource<T>(data)

    class Loading<out T> : Resource<T>(null)

    class Error<out T>(val throwable: Throwable) : Resource<T>(null)

    fun dataOrNull(): T? = data

    /** The failure of a load that failed, else null. */
    val error: Throwable?
        get() = (this as? Error)?.throwable

    /** A message about a load that the screen shows to the user. */
    class Message(val text: String)
}
