/*
 * Resumption state for the suspend function TimelineDetailsViewModel.loadLikesAndComments: when
 * resumed, it stores the incoming result and calls that function again, passing itself so the call
 * can read result and label.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineDetailsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public TimelineDetailsViewModel viewModelRef;
    public final TimelineDetailsViewModel viewModel;

    public TimelineDetailsLoadContinuation(TimelineDetailsViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The top bit of label is set on every resumption, before the function is re-entered.
        label |= 0x80000000;
        return TimelineDetailsViewModel.loadLikesAndComments(viewModel, this);
    }
}
