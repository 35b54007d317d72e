/*
 * Keeps the label, latest result, token and repository reference that
 * MessageRepository.syncContactsStep needs to pick up where it left off after a suspension.
 */
package app.comment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of MessageRepository.syncContactsStep.
public final class ContactsSyncContinuation extends ContinuationImpl {
   public String token;
   public Object result;
   public int label;
   public MessageRepository delegate;
   public final MessageRepository owner;

   public ContactsSyncContinuation(MessageRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the coroutine convention for a resumed call, so the
      // step reuses this object instead of wrapping a new one.
      this.label |= 0x80000000;
      return this.owner.syncContactsStep(null, this);
   }
}
