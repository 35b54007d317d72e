/*
 * Suspend callback that receives a ViewState and copies it into a shared MutableState. Each invoke
 * builds a fresh instance through create, stores the incoming value there, and runs invokeSuspend
 * directly with Unit before returning Unit.
 */
package app.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import gg.LoadedViewState;
import gg.ViewState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda extends SuspendLambda implements Function2 {
   public final MutableState $state;
   public Object value;

   public StateUpdateLambda(MutableState state, Continuation continuation) {
      super(2, continuation);
      this.$state = state;
   }

   public final Continuation create(Object value, Continuation continuation) {
      StateUpdateLambda lambda = new StateUpdateLambda(this.$state, continuation);
      lambda.value = value;
      return lambda;
   }

   /**
    * The first argument is cast to ViewState, so any other type throws ClassCastException before
    * anything is written.
    */
   public final Object invoke(Object value, Object continuation) {
      StateUpdateLambda lambda = (StateUpdateLambda)this.create((ViewState)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown here, before the stored value is read.
      ResultKt.throwOnFailure(result);
      ViewState state = (ViewState)this.value;
      // Only loaded states are published
      if (state instanceof LoadedViewState) {
         // Any other ViewState leaves the previous value of the MutableState in place.
         this.$state.setValue(state);
      }

      return Unit.INSTANCE;
   }
}
