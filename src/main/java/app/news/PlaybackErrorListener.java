package app.news;

import androidx.media3.common.PlaybackException;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorListener implements r6.x0_2 {
    public final MediaPlaybackService service;

    public PlaybackErrorListener(MediaPlaybackService service) {
        this.service = service;
    }

    @Override
    public final void P(PlaybackException playbackException) {
        // A null cause is logged as the text "null".
        Intrinsics.checkNotNullParameter(playbackException, "error");
        Throwable cause = playbackException.getCause();
        timber.log.Timber.d("Error Playing Audio:  " + cause);
        // Any error clears both host flags. Without a host only the log runs. The host must be a
        // BlogArticleDetailsViewModel or the cast throws.
        PlaybackHost playbackHost = service.playbackSettings;
        if (playbackHost != null) {
            ((BlogArticleDetailsViewModel) playbackHost).setPermissionFlags(false, false);
        }
    }
}
