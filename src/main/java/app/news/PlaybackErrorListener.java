/*
 * Media3 player listener for a MediaPlaybackService. On any playback error it logs the error's
 * cause through Timber and clears the service's playback host flags.
 */
package app.news;

import androidx.media3.common.PlaybackException;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorListener implements androidx.media3.common.Player.Listener {
    public final MediaPlaybackService service;

    public PlaybackErrorListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        Throwable cause = playbackException.getCause();
        // When the exception has no cause, the logged message ends in null.
        timber.log.Timber.d("Error Playing Audio:  " + cause);
        // Any error clears both host flags. Without a host only the log runs.
        PlaybackHost playbackHost = service.playbackSettings;
        if (playbackHost != null) {
            playbackHost.setPermissionFlags(false, false);
        }
    }
}
