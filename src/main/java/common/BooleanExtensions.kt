package common

/**
 * A missing flag counts as not set.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
