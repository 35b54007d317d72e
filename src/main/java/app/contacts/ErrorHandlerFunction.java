/*
 * Wraps ViewModelErrorHandler.handle as a one-argument Kotlin function so it can be passed where a
 * Function1 is expected. invoke casts its argument to Throwable, rejects null, forwards it to the
 * bound handler and returns Unit.
 */
package app.contacts;

import errors.ViewModelErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerFunction extends FunctionReferenceImpl implements Function1 {

    public final int index;

    public ErrorHandlerFunction(ViewModelErrorHandler errorHandler, int i) {
        // Arity 1 with errorHandler as the bound receiver; the name and JVM signature describe the
        // referenced method, handle(Throwable).
        super(1, errorHandler, ViewModelErrorHandler.class, "handle", "handle(Ljava/lang/Throwable;)V", 0);
        this.index = i;
    }

    @Override // functions.Predicate2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;

        // index picks a branch, but every branch makes the same call, so instances built with 0
        // and 1 behave alike; a non-Throwable argument fails with ClassCastException.
        switch (i) {
            case 0: {
                Throwable th = (Throwable) obj;
                switch (i) {
                    case 0: {
                        Intrinsics.checkNotNullParameter(th, "p0");
                        ((ViewModelErrorHandler) this.receiver).handle(th);
                        return unit;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(th, "p0");
                        ((ViewModelErrorHandler) this.receiver).handle(th);
                        return unit;
                    }
                }
            }

            default: { // case 1
                Throwable th2 = (Throwable) obj;
                switch (i) {
                    case 0: {
                        Intrinsics.checkNotNullParameter(th2, "p0");
                        ((ViewModelErrorHandler) this.receiver).handle(th2);
                        return unit;
                    }
                    default: {

                        Intrinsics.checkNotNullParameter(th2, "p0");
                        ((ViewModelErrorHandler) this.receiver).handle(th2);
                        return unit;
                    }
                }
            }
        }
    }
}
