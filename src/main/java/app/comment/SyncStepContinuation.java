/*
 * Keeps the label and latest result of a suspended MessageRepository.syncSendingMessages and calls
 * it again with itself when resumed.
 */
package app.comment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of MessageRepository.syncSendingMessages.
public final class SyncStepContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final MessageRepository owner;

   public SyncStepContinuation(MessageRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this as a resumption, so the sync method continues from the saved label
      // rather than starting anew.
      this.label |= 0x80000000;
      return this.owner.syncSendingMessages(this);
   }
}
