/*
 * Holds one lazily created main-looper Handler. NONE mode takes no lock, so the first access is
 * expected from a single thread.
 */
package app.drawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class MainThreadHandlers {
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);
}
