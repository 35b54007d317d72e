/*
 * Sends a state index for the timeline item currently held by the details view model to the
 * timeline repository. The item is read from the view model's timelineItem holder when the body
 * runs, not when the coroutine is created, so the latest value at run time is used. An empty
 * holder leaves the repository untouched.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;

import app.model.TimelineItemWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimelineStateCoroutine extends SuspendLambda implements Function2 {
    public final TimelineDetailsViewModel $viewModel;
    public final int $stateIndex;

    public TimelineStateCoroutine(TimelineDetailsViewModel timelineDetailsViewModel, int stateIndex, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = timelineDetailsViewModel;
        this.$stateIndex = stateIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimelineStateCoroutine(this.$viewModel, this.$stateIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutines here, invoke ignores invokeSuspend's value and always
        // returns Unit.
        TimelineStateCoroutine coroutine = (TimelineStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        TimelineDetailsViewModel viewModel = this.$viewModel;
        TimelineItemWrapper timelineItemWrapper = (TimelineItemWrapper) viewModel.timelineItem.getValue();
        if (timelineItemWrapper != null) {
            // The wrapper's item is dereferenced without a check, so a wrapper holding a null item
            // throws here.
            String itemId = timelineItemWrapper.item.id;
            int stateIndex = this.$stateIndex;
            // The state index goes first and the item id second.
            viewModel.timelineRepository.updateItem(stateIndex, itemId);
        }
        return Unit.INSTANCE;
    }
}
