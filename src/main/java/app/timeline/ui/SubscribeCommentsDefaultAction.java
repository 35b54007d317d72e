/*
 * Coroutine body that subscribes the timeline view model to comment updates for one timeline item
 * through the view model's web-socket subscription manager. It differs from
 * SubscribeCommentsAction in two ways: it always uses the fixed TimelineItemTopic destination, and
 * it tags its SubscriptionObserver with 4 rather than 3. The key is built from the target id, the
 * TIMELINE_ITEM type value and the comment token. It is recorded in the view model's shared
 * subscriptions map after observing starts, so later runs for an equal key do nothing.
 */
package app.timeline.ui;

import androidx.lifecycle.Observer;

import com.quaranix.messenger.android.feature.home.timeline.TimelineViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.realtime.CommentSubscriptionKey;
import app.realtime.TimelineItemTopic;
import model.TimelineItem;
import storage.TimelineItemEntry;

public final class SubscribeCommentsDefaultAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TimelineItemEntry timelineItem3;
    public final TimelineViewModel viewModel3;

    public SubscribeCommentsDefaultAction(TimelineViewModel timelineViewModel, TimelineItemEntry timelineItemEntry, Continuation continuation) {
        super(2, continuation);
        this.viewModel3 = timelineViewModel;
        this.timelineItem3 = timelineItemEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubscribeCommentsDefaultAction(this.viewModel3, this.timelineItem3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscribeCommentsDefaultAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);

        String commentSubscriptionToken = this.timelineItem3.item.getCommentSubscriptionToken();
        // A null or blank token means the item gets no comment subscription.
        if (commentSubscriptionToken != null && !StringsKt.isBlank(commentSubscriptionToken)) {
            TimelineItem item = this.timelineItem3.item;
            // Duplicate detection uses CommentSubscriptionKey's equals and hashCode, as the map
            // lookup does.
            CommentSubscriptionKey commentSubscriptionKey = new CommentSubscriptionKey(item.getRealTargetId(),
                    TargetTypeEnum.TIMELINE_ITEM.getValue(),
                    item.getCommentSubscriptionToken(), TimelineItemTopic.INSTANCE);

            // Each subscription key is observed at most once.
            TimelineViewModel timelineViewModel = this.viewModel3;
            if (!timelineViewModel.subscriptions.containsKey(commentSubscriptionKey)) {
                LinkedHashMap linkedHashMap = timelineViewModel.subscriptions;
                Observer observer = (Observer) linkedHashMap.get(commentSubscriptionKey);
                if (observer == null) {
                    observer = new SubscriptionObserver(timelineViewModel, 4);
                }
                // observeForever attaches the observer with no lifecycle owner, so it stays active
                // until it is explicitly removed; putting it in the map afterwards keeps a
                // reference to it under its key.
                timelineViewModel.getWebSocketSubscriptionManager().subscribe(commentSubscriptionKey).observeForever(observer);
                linkedHashMap.put(commentSubscriptionKey, observer);
            }
        }
        return Unit.INSTANCE;
    }
}
