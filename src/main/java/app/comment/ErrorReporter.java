/*
 * A Kotlin one-argument function that UploadRepository creates for each background database
 * operation and passes, through invoke, as the error callback of that Rx subscription. Whatever
 * Throwable the stream fails with goes to the repository's shared errorHandler, and Unit is
 * returned so the value fits Function1.
 */
package app.comment;

import errors.ViewModelErrorHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Forwards a Throwable to the repository's error handler.
public final class ErrorReporter implements Function1 {
    /**
     * A tag chosen by the caller (0, 1, 3 and 4 in UploadRepository); every branch of invoke does
     * the same work, so the value does not change the outcome.
     */
    public final int caseIndex;
    /**
     * Only its errorHandler field is used.
     */
    public final UploadRepository repository;

    public ErrorReporter(UploadRepository repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        UploadRepository repository = this.repository;
        switch (caseIndex) {
            case 0:
                {
                    // The cast assumes Rx passes a Throwable; if it is null the non-null check
                    // throws before handleError is reached, so the handler never receives null.
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
            case 1:
                {
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
            case 2:
                {
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
            case 3:
                {
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
            case 4:
                {
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
            // Any caseIndex outside 0 to 4, including negative ones, lands here and behaves the
            // same way.
            default:
                {
                    Throwable throwable = (Throwable) input;
                    ViewModelErrorHandler errorHandler = repository.errorHandler;
                    Intrinsics.checkNotNull(throwable);
                    errorHandler.handleError(throwable);
                    return unit;
                }
        }
    }
}
