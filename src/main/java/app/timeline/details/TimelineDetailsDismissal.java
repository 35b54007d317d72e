/*
 * Coroutine body that deletes a timeline item by id through the view model's repository and then
 * emits FINISH on the view model's reaction state. create gives each run its own copy holding the
 * same view model and id, and invoke runs that copy immediately.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class TimelineDetailsDismissal extends SuspendLambda implements Function2 {

    public final TimelineDetailsViewModel viewModel;

    public final String id;

    public TimelineDetailsDismissal(TimelineDetailsViewModel viewModel, String id, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimelineDetailsDismissal(this.viewModel, this.id, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps the captured view model and id but binds the caller's
        // continuation.
        TimelineDetailsDismissal dismissal = (TimelineDetailsDismissal) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissal.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so no deletion is attempted after
        // an error.
        ResultKt.throwOnFailure(obj);
        TimelineDetailsViewModel timelineDetailsViewModel = this.viewModel;
        timelineDetailsViewModel.timelineRepository.delete(this.id);
        // Emitted only after delete returns, so observers see FINISH once the repository call has
        // completed; if delete throws, no FINISH is sent.
        timelineDetailsViewModel.reactionState.emit(ModelObserver.FINISH);
        return Unit.INSTANCE;
    }
}
