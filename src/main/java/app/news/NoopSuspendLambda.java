/*
 * Suspend lambda over a Resource that does nothing. It only rethrows a failed resume and returns
 * Unit, so launching it changes no state.
 */
package app.news;

import data.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoopSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * arity is passed on to SuspendLambda, while create always uses 2.
     */
    public NoopSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoopSuspendLambda) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored, so every instance behaves the same.
        return new NoopSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        return Unit.INSTANCE;
    }
}
