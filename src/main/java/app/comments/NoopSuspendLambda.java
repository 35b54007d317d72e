package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

// Coroutine body that does nothing and completes with Unit.
public final class NoopSuspendLambda extends SuspendLambda implements Function2 {
    public NoopSuspendLambda(int numOfParams, Continuation spec) {
        super(numOfParams, spec);
    }

    @Override
    public final Continuation create(Object value, Continuation spec) {
        return new NoopSuspendLambda(2, spec);
    }

    @Override
    public final Object invoke(Object value, Object spec) {
        // Each call builds a fresh instance and runs its body directly.
        NoopSuspendLambda noop = (NoopSuspendLambda) create(value, (Continuation) spec);
        Unit result = Unit.INSTANCE;
        noop.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The body never suspends, so invoke always returns Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown instead of completing.
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }
}
