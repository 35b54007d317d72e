/*
 * Forwards player-holder state to listeners, either as a finished batch of change flags in one
 * events callback or as a single metadata change.
 */
package app.playback;

import media.FlagSet;
import media.PlayerEvents;
import media.PlayerListener;
import util.BatchEvent;
import util.ListenerEvent;

public final class StateForwarder implements BatchEvent, ListenerEvent {
    public final int kind;
    public final PlayerHolder owner;

    public StateForwarder(PlayerHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final void onBatchFinished(Object obj, FlagSet flags) {
        PlayerListener listener = (PlayerListener) obj;
        PlayerHolder holder = this.owner;
        holder.getClass();
        listener.onEvents(new PlayerEvents(flags));
    }

    @Override
    public final void invoke(Object obj) {
        // Metadata is read from the holder when the event runs, not when it was created; kind 2
        // selects media metadata and any other kind selects playlist metadata.
        switch (this.kind) {
            case 2:
                ((PlayerListener) obj).onMediaMetadataChanged(this.owner.mediaMetadata);
                return;
            default:
                ((PlayerListener) obj).onPlaylistMetadataChanged(this.owner.playlistMetadata);
                return;
        }
    }
}
