package app.drawable;

import br.Lazy;
import br.LazyKt;
import br.LazyThreadSafetyMode;

public abstract class MainThreadHandlers {
    /**
     * NONE mode uses no locking, so concurrent first reads from several threads may each create a
     * Handler.
     */
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);
}
