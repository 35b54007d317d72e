package app.channel.ui;

import app.error.ViewModelErrorHandler;

/**
 * Every error goes to the handler, whatever mode holds.
 */
public final class ErrorConsumer implements lp.b_2 {
    public final int mode;
    public final ViewModelErrorHandler errorHandler;

    public ErrorConsumer(ViewModelErrorHandler viewModelErrorHandler, int mode) {
        this.mode = mode;
        this.errorHandler = viewModelErrorHandler;
    }

    @Override
    public final void a(Object th) {
       // Input that is not a Throwable fails this cast.
       this.errorHandler.handleError((Throwable) th);
    }
}
