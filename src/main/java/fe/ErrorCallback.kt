package fe

/**
 * Told when an action the user started failed.
 */
fun interface ErrorCallback {
    fun onError(throwable: Throwable)
}
