/*
 * Stores the step label and latest result of a suspended ValueCollector.emit, and calls back into
 * that collector when resumed.
 */
package app.comment;

import flow.ValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ValueCollector.emit.
public final class EmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ValueCollector collector;

   public EmitContinuation(ValueCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption, and emit is re-entered with a null value plus
      // this object.
      this.label |= 0x80000000;
      return this.collector.emit(null, this);
   }
}
