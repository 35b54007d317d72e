/*
 * Packages a position discontinuity as a reason code plus the old and new positions.
 */
package app.playback;

import media.PlayerListener;
import media.PositionInfo;
import session.ControllerCall;
import session.ControllerCallback;
import util.ListenerEvent;

public final class IndexedPair implements ListenerEvent, ControllerCall {
    public final PositionInfo first;
    public final int index;
    public final PositionInfo second;

    public IndexedPair(int index, PositionInfo oldPos, PositionInfo newPos) {
        this.index = index;
        this.first = oldPos;
        this.second = newPos;
    }

    @Override
    public final void call(ControllerCallback listener, int modelType) {
        // Controllers are only asked to refresh, and the stored positions are not passed on.
        listener.refreshPosition();
    }

    @Override
    public final void invoke(Object obj) {
        PlayerListener listener = (PlayerListener) obj;
        int reason = this.index;
        // The reason-only callback fires before the one that carries both positions.
        listener.onDiscontinuity(reason);
        listener.onPositionDiscontinuity(reason, this.first, this.second);
    }
}
