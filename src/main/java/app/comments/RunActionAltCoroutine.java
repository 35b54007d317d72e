package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs the given action inside a coroutine.
public final class RunActionAltCoroutine
extends SuspendLambda
implements Function2 {
   public final Function0 action;

   public RunActionAltCoroutine(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RunActionAltCoroutine(action, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Each invoke builds a fresh instance and runs the body immediately on the caller's thread.
      RunActionAltCoroutine coroutine = (RunActionAltCoroutine)create(param1, (Continuation)param2);
      Unit completion = Unit.INSTANCE;
      coroutine.invokeSuspend(completion);
      return completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown and the action does not run.
      ResultKt.throwOnFailure(result);
      // The action's own result is dropped; Unit is returned.
      action.invoke();
      return Unit.INSTANCE;
   }
}
