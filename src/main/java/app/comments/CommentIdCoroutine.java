package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

// Deletes the comment with the given id from the repository.
public final class CommentIdCoroutine
extends SuspendLambda
implements Function2 {
   public final CommentsViewModel viewModel;
   public final String commentId;

   public CommentIdCoroutine(CommentsViewModel viewModel, String commentId, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.commentId = commentId;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CommentIdCoroutine(viewModel, commentId, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Each invoke builds a fresh instance and runs the body directly on the calling thread.
      CommentIdCoroutine coroutine = (CommentIdCoroutine)create(param1, (Continuation)param2);
      Unit completion = Unit.INSTANCE;
      coroutine.invokeSuspend(completion);
      return completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown and nothing is deleted.
      ResultKt.throwOnFailure(result);
      // The deletion has finished by the time invoke returns Unit.
      viewModel.commentRepository.deleteById(commentId);
      return Unit.INSTANCE;
   }
}
