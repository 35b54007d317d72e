package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * The main-thread dispatcher as the components hand it out: everything is dispatched on
 * Dispatchers.Main.
 */
class MainDispatcher(private val main: MainCoroutineDispatcher = Dispatchers.Main) : MainCoroutineDispatcher() {

    override val immediate: MainCoroutineDispatcher
        get() = main.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = main.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = main.dispatch(context, block)
}
