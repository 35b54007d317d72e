/*
 * Turns a kind code and a playback-state snapshot into one listener callback, reading the matching
 * field of the state when invoked. Kinds 0 to 8 each map to a specific callback, and any other
 * kind reports the playback state alone.
 */
package app.playback;

import media.PlayerListener;
import util.ListenerEvent;

public final class StateUpdater implements ListenerEvent {
    public final int kind;
    public final PlaybackState state;

    public StateUpdater(PlaybackState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        PlaybackState state = this.state;
        switch (kind) {
            // The argument order is the reason first, then the play-when-ready flag.
            case 0:
                ((PlayerListener) obj).onPlayWhenReadyChanged(state.playWhenReadyChangeReason, state.playWhenReady);
                return;
            case 1:
                ((PlayerListener) obj).onPlaybackSuppressionReasonChanged(state.playbackSuppressionReason);
                return;
            // Playing status is asked of the state through isPlaying() rather than read from a
            // field.
            case 2:
                ((PlayerListener) obj).onIsPlayingChanged(state.isPlaying());
                return;
            case 3:
                ((PlayerListener) obj).onPlaybackParametersChanged(state.playbackParameters);
                return;
            // Kinds 4 and 5 pass the same error to different callbacks.
            case 4:
                ((PlayerListener) obj).onPlayerErrorChanged(state.playbackError);
                return;
            case 5:
                ((PlayerListener) obj).onPlayerError(state.playbackError);
                return;
            case 6:
                ((PlayerListener) obj).onTracksChanged(state.trackSelectorResult.tracks);
                return;
            case 7:
                // Both loading callbacks fire, with onLoadingChanged first.
                PlayerListener listener7 = (PlayerListener) obj;
                listener7.onLoadingChanged(state.isLoading);
                listener7.onIsLoadingChanged(state.isLoading);
                return;
            case 8:
                ((PlayerListener) obj).onPlayerStateChanged(state.playbackState, state.playWhenReady);
                return;
            // Reached for 9 and for any other value outside 0 to 8.
            default:
                ((PlayerListener) obj).onPlaybackStateChanged(state.playbackState);
                return;
        }
    }
}
