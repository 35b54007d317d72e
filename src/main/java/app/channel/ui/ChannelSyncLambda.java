/*
 * Coroutine body that syncs one channel. It reads the channel id and the ChannelRepository from
 * the captured ChannelViewModel and calls channelDao.syncChannel. invoke builds a fresh instance
 * bound to the given continuation and runs invokeSuspend at once. There is no suspension point, so
 * invoke returns Unit only after the DAO call has finished on the calling thread.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.comment.ChannelRepository;

public final class ChannelSyncLambda extends SuspendLambda implements Function2 {
    public final ChannelViewModel $viewModel;

    public ChannelSyncLambda(ChannelViewModel channelViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = channelViewModel;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new ChannelSyncLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChannelSyncLambda lambda = (ChannelSyncLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the value passed in carries a failure result, before any work is done.
        ResultKt.throwOnFailure(input);
        ChannelViewModel viewModel = this.$viewModel;
        ChannelRepository repository = viewModel.channelRepository;
        String channelId = viewModel.channelId;
        repository.getClass();
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        repository.channelDao.syncChannel(channelId);
        return Unit.INSTANCE;
    }
}
