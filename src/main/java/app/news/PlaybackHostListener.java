package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

public final class PlaybackHostListener implements r6.x0_2 {
    public final MediaPlaybackService service;

    public PlaybackHostListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void V(boolean z) {
        // No host means no effect. The host must be a BlogArticleDetailsViewModel or the cast
        // throws. The second flag is always false.
        PlaybackHost playbackHost = this.service.playbackSettings;
        if (playbackHost != null) {
            ((BlogArticleDetailsViewModel) playbackHost).setPermissionFlags(z, false);
        }
    }
}
