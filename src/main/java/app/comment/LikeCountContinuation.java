/*
 * Keeps the label, latest result and repository reference of a suspended
 * ContactRepository.fetchContact, and re-enters it on resumption.
 */
package app.comment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ContactRepository.fetchContact.
public final class LikeCountContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ContactRepository delegate;
   public final ContactRepository owner;

   public LikeCountContinuation(ContactRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells fetchContact it is being resumed, so this object is reused and a null
      // argument is passed.
      this.label |= 0x80000000;
      return this.owner.fetchContact(null, this);
   }
}
