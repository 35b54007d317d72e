package app.comments;

import kotlin.ResultKt;
import kotlin.Unit;

import com.quaranix.messenger.android.io.persistence.data.Comment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.comment.CommentRepositoryImpl;

import app.news.CommentSubscriptionTarget;

// Increments the stored comment count of the target's comment and saves it.
public final class CommentCountIncrementCoroutine
extends SuspendLambda
implements Function2 {
   public final CommentsViewModel viewModel;
   public final CommentSubscriptionTarget target;

   public CommentCountIncrementCoroutine(CommentsViewModel viewModel, CommentSubscriptionTarget target, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.target = target;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CommentCountIncrementCoroutine(viewModel, target, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // Unlike its siblings, invoke returns the body's result, the comment returned by the DAO
      // update, not Unit.
      return ((CommentCountIncrementCoroutine)create(param1, (Continuation)param2))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CommentsViewModel viewModel = this.viewModel;
      // The target comment must exist; a null result fails on the count read.
      Comment t = viewModel.commentRepository.getById(target.getRealTargetId());
      Integer commentCount = t.commentCount;
      // A missing count counts as 0, so null becomes 1 and 4 becomes 5.
      int increment = 0;
      if (commentCount != null) {
         increment = commentCount;
      }
      increment += 1;
      Comment incrementedComment = Comment.withCommentCount(t, Boxing.boxInt(increment));
      CommentRepositoryImpl repository = viewModel.commentRepository;
      // getClass throws if the repository is null, before the update.
      repository.getClass();
      Intrinsics.checkNotNullParameter(incrementedComment, "comment");
      return (Comment)repository.commentDao.update(incrementedComment);
   }
}
