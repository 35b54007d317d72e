/*
 * Suspend lambda that takes a Resource and a continuation. create() builds a fresh instance tied
 * to the continuation, invoke() runs it, and invokeSuspend() only rethrows a failed result before
 * returning Unit.
 */
package app.news;

import app.data.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Coroutine body that does nothing with the received resource
public final class NoOpJob extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The Resource argument is ignored; only the continuation is kept.
        return new NoOpJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpJob) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed value is a failure; otherwise nothing happens.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public NoOpJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
