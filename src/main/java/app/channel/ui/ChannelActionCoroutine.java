/*
 * Coroutine body that calls saveDraft on the view model's channel DAO with the channel id and item
 * id captured at construction. create copies those three values into a fresh instance for each
 * launch, and invoke runs that instance's invokeSuspend at once.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelActionCoroutine extends SuspendLambda implements Function2 {
    public final String channelId;
    public final String itemId;
    public final ChannelViewModel viewModel;

    public ChannelActionCoroutine(ChannelViewModel channelViewModel, String channelId, String itemId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = channelViewModel;
        this.channelId = channelId;
        this.itemId = itemId;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        ChannelViewModel channelViewModel = this.viewModel;
        String channelId = this.channelId;
        String itemId = this.itemId;
        return new ChannelActionCoroutine(channelViewModel, channelId, itemId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChannelActionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing here suspends, so the suspension marker is fetched but not used. The DAO call
        // runs to completion on whatever thread the coroutine was launched on.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        this.viewModel.channelDao.saveDraft(this.channelId, this.itemId);
        return Unit.INSTANCE;
    }
}
