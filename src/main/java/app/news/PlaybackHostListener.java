/*
 * Media3 listener that copies the player's playing state into the first flag of the
 * MediaPlaybackService's playback host.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

public final class PlaybackHostListener implements androidx.media3.common.Player.Listener {
    public final MediaPlaybackService service;

    public PlaybackHostListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        // No host means no effect. The second flag is always false.
        PlaybackHost playbackHost = this.service.playbackSettings;
        if (playbackHost != null) {
            // z is true while the player is actually playing, so the host flag tracks play and
            // pause transitions.
            playbackHost.setPermissionFlags(z, false);
        }
    }
}
