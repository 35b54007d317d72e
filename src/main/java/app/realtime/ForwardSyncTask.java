/*
 * Forward message-sync task for one channel. It accepts only the FORWARD direction and is always
 * available. It decides whether a local cursor exists from the channel state stored in the message
 * repository, while fetching stays in MessageSyncTask.
 */
package app.realtime;

import app.comment.MessageRepository;
import app.data.ChannelState;
import app.util.ChannelDefaults;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardSyncTask extends MessageSyncTask {
    public final MessageRepository messageDaoWrapper;
    public final String channelId;

    public ForwardSyncTask(final MessageRepository messageDaoWrapper, final CoyoApiInterface coyoApiInterface, final kotlin.coroutines.CoroutineContext mainDispatcher, final String channelId) {
        Intrinsics.checkNotNullParameter(messageDaoWrapper, "messageDaoWrapper");
        Intrinsics.checkNotNullParameter(coyoApiInterface, "coyoApiInterface");
        Intrinsics.checkNotNullParameter(mainDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        super(messageDaoWrapper, coyoApiInterface, mainDispatcher, channelId);
        this.messageDaoWrapper = messageDaoWrapper;
        this.channelId = channelId;
    }

    @Override
    public final boolean acceptsDirection(final SearchFragmentHost searchFragmentHost) {
        // Any other direction value, including null, gives false.
        return searchFragmentHost == SearchFragmentHost.FORWARD;
    }

    @Override
    public final boolean hasLocalCursor() {
        final ChannelState channel = this.messageDaoWrapper.getChannel(this.channelId);
        br.i_2 defaultHolder = ChannelState.defaultHolder;
        // True for the empty default state without reading its cursor; otherwise a cursor of 0 or
        // more is needed, so -1 gives false.
        return Intrinsics.areEqual(channel, ChannelDefaults.emptyState()) || channel.cursor > -1L;
    }

    @Override
    public final boolean isAvailable() {
        // Unlike BackwardSyncTask, this reports available even while the channel has only the
        // empty default state.
        return true;
    }
}
