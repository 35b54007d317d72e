/*
 * Casts each received value to Throwable and logs it through Logger.instance from one shared
 * instance; a null value throws in the parameter check.
 */
package app.di;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object object) {
        Throwable e = (Throwable) object;
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.instance.logError(e);
    }
}
