package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs the given action inside a coroutine.
public final class RunActionCoroutine
extends SuspendLambda
implements Function2 {
   public final Function0 action;

   public RunActionCoroutine(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RunActionCoroutine(action, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Each invoke builds a fresh instance and runs the body at once on the calling thread.
      RunActionCoroutine coroutine = (RunActionCoroutine)create(param1, (Continuation)param2);
      Unit completion = Unit.INSTANCE;
      coroutine.invokeSuspend(completion);
      return completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The action's return value is discarded; the coroutine always completes with Unit.
      action.invoke();
      return Unit.INSTANCE;
   }
}
