/*
 * Reports a playback position and its playback parameters; by default it is not live.
 */
package app.playback;

import media.PlaybackParameters;

public interface PositionTracker {
    long getPosition();

    default boolean isLive() {
        return false;
    }

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();
}
