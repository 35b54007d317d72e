/*
 * Zero-argument factory whose invoke builds a new Handler on the main looper each time it is
 * called; MainThreadHandlers wraps the shared INSTANCE in a lazy.
 */
package app.drawable;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory(0);

    public MainHandlerFactory(int arity) {
        super(arity);
    }

    @Override // pr.Function0
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
