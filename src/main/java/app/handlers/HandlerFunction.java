package app.handlers;

import kotlin.jvm.functions.Function0;

/**
 * Runs a screen action handed over as a Kotlin function. kind is the number the call site was given.
 */
public final class HandlerFunction implements Function0<Object> {
    public final int kind;
    public final Function0 handler;

    public HandlerFunction(int kind, Function0 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return handler.invoke();
    }
}
