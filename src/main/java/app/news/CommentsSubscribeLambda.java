/*
 * A coroutine body that subscribes the comments view model to socket updates for one target, at
 * most once per subscription key. It builds a CommentSubscriptionKey from the source id, the
 * target type's value, the target id and the update topic. When pendingObservers lacks that key,
 * it starts a forever-observation of the subscription manager's result and then records the
 * observer under the key. A null or blank target id makes the run do nothing.
 */
package app.news;

import app.observers.DispatchingObserver;
import app.realtime.CommentSubscriptionKey;
import app.realtime.SocketTopic;
import kotlin.Unit;
import com.quaranix.messenger.android.feature.home.news.CommentsViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class CommentsSubscribeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $sourceId;
    public final String $targetId;
    public final TargetTypeEnum $targetType;
    /**
     * The update topic is part of the key, so one target observed for two topics gets two separate
     * subscriptions.
     */
    public final SocketTopic $updateType;
    public final CommentsViewModel this$0;

    public CommentsSubscribeLambda(String targetId, String sourceId, TargetTypeEnum targetTypeEnum,
        SocketTopic updateType, CommentsViewModel commentsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$targetId = targetId;
        this.$sourceId = sourceId;
        this.$targetType = targetTypeEnum;
        this.$updateType = updateType;
        this.this$0 = commentsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CommentsSubscribeLambda(this.$targetId, this.$sourceId,
            this.$targetType, this.$updateType, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
        Object continuation) {
        return ((CommentsSubscribeLambda) create((CoroutineScope) coroutineScope,
            (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.$targetId;
        // Whitespace-only ids count as blank, so a target id such as "  " subscribes nothing.
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            String value = this.$targetType.getValue();
            SocketTopic updateType = this.$updateType;
            String sourceId = this.$sourceId;
            // Argument order here is source id, type value, target id, topic, which differs from
            // the order this class's constructor takes them in.
            CommentSubscriptionKey commentSubscriptionKey = new
                CommentSubscriptionKey(sourceId, value, str, updateType);
            CommentsViewModel commentsViewModel = this.this$0;
            // This guard makes a repeat run with the same four values a no-op, so no second
            // observer is attached to the same subscription.
            if (!commentsViewModel.pendingObservers.containsKey(commentSubscriptionKey)) {
                LinkedHashMap linkedHashMap = commentsViewModel.pendingObservers;
                androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) linkedHashMap.get(commentSubscriptionKey);
                if (observer == null) {
                    // A new DispatchingObserver, bound to the view model with tag 14, is used when
                    // the map holds none for this key.
                    observer = new DispatchingObserver(commentsViewModel, 14);
                }
                // observeForever ties the observer to no lifecycle, so it keeps receiving updates
                // until it is explicitly removed.
                commentsViewModel.getWebSocketSubscriptionManager().subscribe(commentSubscriptionKey).observeForever(observer);
                // The map entry is written only after subscribing, and it keeps a reference to the
                // observer that was attached.
                linkedHashMap.put(commentSubscriptionKey, observer);
            }
        }
        return Unit.INSTANCE;
    }
}
