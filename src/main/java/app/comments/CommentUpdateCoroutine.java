package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import com.quaranix.messenger.android.io.persistence.data.Comment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import source.CommentSource;

// Forwards the source's current comment, if any, to the view model.
public final class CommentUpdateCoroutine
extends SuspendLambda
implements Function2 {
   public final CommentSource commentSource;
   public final CommentsViewModel viewModel;

   public CommentUpdateCoroutine(CommentSource commentSource, CommentsViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.commentSource = commentSource;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CommentUpdateCoroutine(commentSource, viewModel, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Each invoke builds a fresh instance and runs the body directly on the calling thread.
      CommentUpdateCoroutine coroutine = (CommentUpdateCoroutine)create(param1, (Continuation)param2);
      Unit completion = Unit.INSTANCE;
      coroutine.invokeSuspend(completion);
      return completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed result is rethrown before the source is read.
      ResultKt.throwOnFailure(result);
      Comment comment = (Comment)commentSource.get();
      // A null comment is skipped, so the subject only ever receives non-null comments.
      if (comment != null) {
         viewModel.commentUpdateSubject.j(comment);
      }

      return Unit.INSTANCE;
   }
}
