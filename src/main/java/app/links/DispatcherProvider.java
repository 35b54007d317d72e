package app.links;

import app.news.DefaultValueFactory;
import br.LazyFactory;
import br.LazyValue;
import kotlinx.coroutines.CoroutineDispatcher;

public class DispatcherProvider {
    public final LazyValue lazyDispatcher;

    public DispatcherProvider() {
        LazyFactory.lazy(new DefaultValueFactory(26));
        LazyFactory.lazy(new DefaultValueFactory(27));
        this.lazyDispatcher = LazyFactory.lazy(new DefaultValueFactory(28));
    }

    /**
     * Non-final, so subclasses can return a different dispatcher. Otherwise the value comes from
     * the lazy holder built in the constructor.
     */
    public CoroutineDispatcher getDispatcher() {
        return (CoroutineDispatcher) this.lazyDispatcher.getValue();
    }
}
