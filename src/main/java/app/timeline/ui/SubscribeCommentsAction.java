/*
 * Coroutine body that subscribes the timeline view model to real-time comment updates for one
 * timeline item. It builds a CommentSubscriptionKey from four parts: the item's real target id,
 * the TIMELINE_ITEM type value, its comment subscription token and a destination derived from the
 * feature manager's destination mode. It then observes the repository's stream for that key and
 * records the observer in the view model's subscriptions map. The map is shared view-model state,
 * and it is how repeated runs for the same item are skipped.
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
import model.TimelineItem;
import storage.TimelineItemEntry;

public final class SubscribeCommentsAction extends SuspendLambda implements Function2 {

    public final TimelineItemEntry timelineItem1;
    public final TimelineViewModel viewModel1;

    public SubscribeCommentsAction(TimelineViewModel timelineViewModel, TimelineItemEntry timelineItemEntry, Continuation continuation) {
        super(2, continuation);
        this.viewModel1 = timelineViewModel;
        this.timelineItem1 = timelineItemEntry;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the lambda gets a fresh instance carrying the same view model and entry.
        return new SubscribeCommentsAction(this.viewModel1, this.timelineItem1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscribeCommentsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body has no suspension point, so it completes in a single call once throwOnFailure
        // has rethrown any failed result passed in.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);

        String commentSubscriptionToken = this.timelineItem1.item.getCommentSubscriptionToken();
        // Items with a null, empty or whitespace-only token are skipped, leaving nothing
        // subscribed.
        if (commentSubscriptionToken != null && !StringsKt.isBlank(commentSubscriptionToken)) {
            TimelineItem item = this.timelineItem1.item;
            CommentSubscriptionKey commentSubscriptionKey = new CommentSubscriptionKey(item.getRealTargetId(),
                    TargetTypeEnum.TIMELINE_ITEM.getValue(),
                    item.getCommentSubscriptionToken(), item.subscriptionDestination(
                    this.viewModel1.featureManager.getDestinationMode()));

            // Each subscription key is observed at most once.
            LinkedHashMap linkedHashMap = this.viewModel1.subscriptions;
            if (!linkedHashMap.containsKey(commentSubscriptionKey)) {
                Observer observer = (Observer) linkedHashMap.get(commentSubscriptionKey);
                if (observer == null) {
                    observer = new SubscriptionObserver(this.viewModel1, 3);
                }
                this.viewModel1.realtimeRepository.subscribe(commentSubscriptionKey).observeForever(observer);
                linkedHashMap.put(commentSubscriptionKey, observer);
            }
        }
        return Unit.INSTANCE;
    }
}
