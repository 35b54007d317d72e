/*
 * Backward message-sync task for one channel. It reads the channel's stored state from the message
 * repository and uses it to report whether a local cursor exists and whether the task can run. The
 * fetching itself stays in MessageSyncTask.
 */
package app.realtime;

import app.comment.MessageRepository;
import app.data.ChannelState;
import app.util.ChannelDefaults;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import kotlin.jvm.internal.Intrinsics;

public final class BackwardSyncTask extends MessageSyncTask {
    public final MessageRepository messageDaoWrapper;
    public final String channelId;

    public BackwardSyncTask(final MessageRepository messageDaoWrapper, final CoyoApiInterface coyoApiInterface, final kotlin.coroutines.CoroutineContext mainDispatcher, final String channelId) {
        Intrinsics.checkNotNullParameter(messageDaoWrapper, "messageDaoWrapper");
        Intrinsics.checkNotNullParameter(coyoApiInterface, "coyoApiInterface");
        Intrinsics.checkNotNullParameter(mainDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        super(messageDaoWrapper, coyoApiInterface, mainDispatcher, channelId);
        this.messageDaoWrapper = messageDaoWrapper;
        this.channelId = channelId;
    }

    @Override
    public final boolean hasLocalCursor() {
        final ChannelState channel = this.messageDaoWrapper.getChannel(this.channelId);
        br.i_2 defaultHolder = ChannelState.defaultHolder;
        // True for the empty default state, without reading its cursor; otherwise only when the
        // cursor is 0 or more, so -1 gives false and 0 gives true.
        return Intrinsics.areEqual(channel, ChannelDefaults.emptyState()) || channel.cursor > -1L;
    }

    @Override
    public final boolean isAvailable() {
        final ChannelState channel = this.messageDaoWrapper.getChannel(this.channelId);
        br.i_2 defaultHolder = ChannelState.defaultHolder;
        // Reports false only while the stored state equals the empty default, and true once the
        // channel holds any other state.
        return !Intrinsics.areEqual(channel, ChannelDefaults.emptyState());
    }
}
