/*
 * Rx consumer that casts each value it receives to Throwable and passes it to the
 * ViewModelErrorHandler given at construction.
 */
package app.channel.ui;

import errors.ViewModelErrorHandler;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int mode;
    public final ViewModelErrorHandler errorHandler;

    public ErrorConsumer(ViewModelErrorHandler viewModelErrorHandler, int mode) {
        this.mode = mode;
        this.errorHandler = viewModelErrorHandler;
    }

    @Override
    public final void accept(Object th) {
       // A value that is not a Throwable makes the cast throw.
       this.errorHandler.handle((Throwable) th);
    }
}
