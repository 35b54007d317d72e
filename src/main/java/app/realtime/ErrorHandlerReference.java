/*
 * Callable reference to ViewModelErrorHandler.handle. invoke casts its argument to Throwable,
 * rejects null, forwards it to the bound handler and returns Unit, so the handler can go wherever
 * a one-argument function is expected.
 */
package app.realtime;

import errors.ViewModelErrorHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerReference extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public ErrorHandlerReference(final ViewModelErrorHandler viewModelErrorHandler, final int variant) {
        // Binds the given handler as receiver with arity 1; handleError casts receiver back to
        // reach it.
        super(1, viewModelErrorHandler, ViewModelErrorHandler.class, "handle", "handle(Ljava/lang/Throwable;)V", 0);
        this.variant = variant;
    }
    
    public final void handleError(final Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ViewModelErrorHandler)this.receiver).handle(p0);
    }

    @Override
    public final Object invoke(final Object o) {
        handleError((Throwable) o);
        return Unit.INSTANCE;
    }
}
