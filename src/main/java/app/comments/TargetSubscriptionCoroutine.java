package app.comments;

import androidx.lifecycle.Observer;

import kotlin.ResultKt;
import kotlin.Unit;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import app.observers.DispatchingObserver;

import kotlin.jvm.functions.Function2;

import app.realtime.CommentSubscriptionKey;
import realtime.CommentSubscriptionParams;

// Subscribes once per key to realtime comment updates for a non-blank parent id.
public final class TargetSubscriptionCoroutine
extends SuspendLambda
implements Function2 {
   public final String parentId;
   public final String threadId;
   public final TargetTypeEnum targetType;
   public final CommentSubscriptionParams params;
   public final CommentsViewModel viewModel;

   public TargetSubscriptionCoroutine(String parentId, String threadId, TargetTypeEnum targetType, CommentSubscriptionParams params, CommentsViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.parentId = parentId;
      this.threadId = threadId;
      this.targetType = targetType;
      this.params = params;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TargetSubscriptionCoroutine(parentId, threadId, targetType, params, viewModel, completion);
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      // invoke returns whatever the body returns, which is always Unit here.
      return ((TargetSubscriptionCoroutine)create(param1, (Continuation)param2))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Unit unit = Unit.INSTANCE;
      String parentId = this.parentId;
      // A null, empty or whitespace-only parent id skips subscribing entirely.
      if (parentId != null && !StringsKt.isBlank(parentId)) {
         String anObject = targetType.getValue();
         CommentSubscriptionParams s = params;
         String threadId = this.threadId;
         // The key combines thread id, target type value, parent id and params in that order.
         CommentSubscriptionKey commentSubscriptionKey = new CommentSubscriptionKey(threadId, anObject, parentId, s);
         CommentsViewModel viewModel = this.viewModel;
         // An existing key returns early, so each key is subscribed at most once per view model.
         if (viewModel.subscriptions.containsKey(commentSubscriptionKey)) {
            return unit;
         }
         LinkedHashMap subscriptions = viewModel.subscriptions;
         Observer realtimeUpdateObserver = (Observer)subscriptions.get(commentSubscriptionKey);
         if (realtimeUpdateObserver == null) {
            realtimeUpdateObserver = new DispatchingObserver(viewModel, 10);
         }
         viewModel.realtimeClient.subscribe(commentSubscriptionKey).g(realtimeUpdateObserver);
         // The observer is stored only after subscribe returns, so a subscribe that throws leaves
         // no entry and a later call tries again.
         subscriptions.put(commentSubscriptionKey, realtimeUpdateObserver);
      }

      return unit;
   }
}
