/*
 * Subscribes the details view model to realtime comments for one timeline item, at most once per
 * subscription key. The item needs a token that is neither null nor blank. A key is built from the
 * item's real target id, the timeline-item target type, that token and the timeline-item topic,
 * and then checked against the view model's subscriptions map. If the key is already there,
 * nothing happens. Otherwise an observer is attached to the socket manager's stream for that key
 * and stored in the map under the same key, so a later run with an equal key stops early.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import java.util.LinkedHashMap;

import androidx.lifecycle.Observer;
import app.model.TimelineItem;
import app.observers.DispatchingObserver;
import app.realtime.CommentSubscriptionKey;
import app.realtime.TimelineItemTopic;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class CommentSubscriptionCoroutine extends SuspendLambda implements Function2 {
    /**
     * May be null; invokeSuspend then returns Unit without touching the view model.
     */
    public final TimelineItem $state;
    public final TimelineDetailsViewModel $model;

    public CommentSubscriptionCoroutine(TimelineDetailsViewModel timelineDetailsViewModel, TimelineItem timelineItem, Continuation continuation) {
        super(2, continuation);
        this.$state = timelineItem;
        this.$model = timelineDetailsViewModel;
    }

    /**
     * The scope argument is ignored; the new instance only copies the captured view model and item
     * and binds them to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimelineItem timelineItem = this.$state;
        return new CommentSubscriptionCoroutine(this.$model, timelineItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentSubscriptionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing in this body suspends, so the suspension marker is read but never returned.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume value is a failed Result, before any subscription work starts.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TimelineItem timelineItem = this.$state;
        if (timelineItem != null) {
            String commentSubscriptionToken = timelineItem.getCommentSubscriptionToken();
            // Tokens made only of whitespace, such as "  ", are treated like null, and no
            // subscription is made.
            if (commentSubscriptionToken != null && !StringsKt.isBlank(commentSubscriptionToken)) {
                CommentSubscriptionKey commentSubscriptionKey = new CommentSubscriptionKey(timelineItem.getRealTargetId(), TargetTypeEnum.TIMELINE_ITEM.getValue(), timelineItem.getCommentSubscriptionToken(), TimelineItemTopic.INSTANCE);
                TimelineDetailsViewModel timelineDetailsViewModel = this.$model;
                // Relies on CommentSubscriptionKey equality, so two keys with equal parts count as
                // one subscription and the second run returns here.
                if (timelineDetailsViewModel.subscriptions.containsKey(commentSubscriptionKey)) {
                    return unit;
                }
                LinkedHashMap linkedHashMap = timelineDetailsViewModel.subscriptions;
                Observer observer = (Observer) linkedHashMap.get(commentSubscriptionKey);
                if (observer == null) {
                    observer = new DispatchingObserver(timelineDetailsViewModel, 16);
                }
                // observeForever has no lifecycle owner, so nothing removes this observer
                // automatically; the map entry written next is the only record of it.
                timelineDetailsViewModel.webSocketSubscriptionManager.subscribe(commentSubscriptionKey).observeForever(observer);
                linkedHashMap.put(commentSubscriptionKey, observer);
            }
        }
        return unit;
    }
}
