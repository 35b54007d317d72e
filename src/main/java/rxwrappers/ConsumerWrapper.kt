package rxwrappers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value of an Rx stream to a Kotlin function. kind names the call site it was made for.
 */
class ConsumerWrapper<T : Any>(val kind: Int, private val action: (T) -> Unit) : Consumer<T> {

    override fun accept(value: T) {
        action(value)
    }
}
