package rxconsumers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the error of an Rx stream to a Kotlin function. kind names the call site it was made for.
 */
class ConsumerAdapter(val kind: Int, private val action: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        action(error)
    }
}
