/*
 * Hands out a CoroutineDispatcher that is built by a lazy factory on first request and reused
 * afterwards.
 */
package app.links;

import app.news.DefaultValueFactory;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;

public class DispatcherProvider {
    public final Lazy lazyDispatcher;

    public DispatcherProvider() {
        LazyKt.lazy(new DefaultValueFactory(26));
        LazyKt.lazy(new DefaultValueFactory(27));
        this.lazyDispatcher = LazyKt.lazy(new DefaultValueFactory(28));
    }

    public CoroutineDispatcher getDispatcher() {
        // Kotlin's lazy runs the factory once, on the first call, and then returns the cached
        // value.
        return (CoroutineDispatcher) this.lazyDispatcher.getValue();
    }
}
