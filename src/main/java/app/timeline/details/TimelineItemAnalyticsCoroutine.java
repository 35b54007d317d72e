/*
 * Suspend block that reports one timeline item view to the analytics repository held by
 * TimelineDetailsViewModel. It sends the item's targetId, the view model's createdAt and the
 * timestamp given at construction as a standalone timeline-item event. The body never suspends, so
 * invoking it sends the report at once.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimelineItemAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimelineDetailsViewModel viewModel;
    public final String targetId;
    public final long timestamp;

    public TimelineItemAnalyticsCoroutine(TimelineDetailsViewModel viewModel, String targetId, long timestamp, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.targetId = targetId;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a fresh copy holding the same three values; the scope argument is not kept.
        return new TimelineItemAnalyticsCoroutine(viewModel, targetId, timestamp, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a copy for this run, executes its body with Unit and returns Unit; an exception
        // thrown by trackEvent propagates to the caller.
        TimelineItemAnalyticsCoroutine coroutine = (TimelineItemAnalyticsCoroutine) create(((CoroutineScope) p1), ((Continuation) p2));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumption carried a failure, before any event is sent.
        ResultKt.throwOnFailure(result);
        String str = targetId;
        long createdAt = viewModel.createdAt;
        long stay = timestamp;
        // The timestamp from construction is passed in the stay position, next to the view model's
        // createdAt.
        viewModel.analyticsEventRepository.trackEvent(
                str,
                createdAt,
                stay,
                AnalyticsEventType.TIMELINE_ITEM,
                AnalyticsContextType.STANDALONE
        );
        return Unit.INSTANCE;
    }
}
