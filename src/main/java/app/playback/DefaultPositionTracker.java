/*
 * Tracks a playback position that advances with the device's elapsed-realtime clock once started.
 * positionMs holds the base and startTimeMs the clock reading it belongs to; getPosition adds the
 * time elapsed since then, and setPosition and setPlaybackParameters re-base the pair.
 */
package app.playback;

import android.os.SystemClock;

import media.PlaybackParameters;
import util.Clock;
import util.RealtimeClock;
import util.Times;

public final class DefaultPositionTracker implements PositionTracker {
    public final Clock clock;
    public long positionMs;
    public long startTimeMs;
    public boolean started;
    public PlaybackParameters playbackParameters;

    public DefaultPositionTracker(RealtimeClock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public long getPosition() {
        long position = positionMs;
        if (started) {
            ((RealtimeClock) clock).getClass();
            // While started, elapsed is measured from startTimeMs; for example, a start at 1000
            // and a read at 1500 give 500.
            long elapsed = SystemClock.elapsedRealtime() - startTimeMs;

            // At normal speed the elapsed time is only converted; otherwise it is scaled.
            float speed = playbackParameters.speed;
            if (speed == 1.0f) {
                position += Times.msToUs(elapsed);
            } else {
                position += elapsed * playbackParameters.mediaUsPerMs;
            }
        }
        return position;
    }

    public void setPosition(long positionMs) {
        this.positionMs = positionMs;
        if (started) {
            ((RealtimeClock) clock).getClass();
            startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // A second call keeps the original base time.
        if (!started) {
            ((RealtimeClock) clock).getClass();
            startTimeMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // Folds the time elapsed so far into the base at the old speed before switching, so the
        // new speed applies only from this moment on.
        if (started) {
            setPosition(getPosition());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }
}
