/*
 * Coroutine body that writes a ChannelReadState for the view model's channel through the channel
 * repository's DAO update. create builds a fresh instance with the same view model for each
 * launch, and invoke runs it at once. Nothing in the body suspends.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import app.comment.ChannelRepository;
import app.entity.ChannelReadState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkChannelReadAction extends SuspendLambda implements Function2 {
    public final ChannelViewModel viewModel;

    public MarkChannelReadAction(ChannelViewModel channelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = channelViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new MarkChannelReadAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MarkChannelReadAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ChannelRepository channelRepository = this.viewModel.channelDao;
        // The channel id is read from the view model when the body runs, not when the coroutine is
        // created.
        channelRepository.dao.update(new ChannelReadState(this.viewModel.channelId, 1));
        return Unit.INSTANCE;
    }
}
