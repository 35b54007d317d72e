package com.quaranix.messenger.android.feature.apps.documents

/**
 * A value handed on once, however often it is observed again.
 */
class ConsumableEvent<T>(private val content: T) {

    private var handled = false

    fun consumeIfHandled(block: (T) -> Unit) {
        if (!handled) {
            handled = true
            block(content)
        }
    }
}
