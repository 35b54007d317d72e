/*
 * A Binder that holds a MediaPlaybackService in its service field, so whoever receives the binder
 * can reach that service.
 */
package app.news;

import android.os.Binder;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

public final class MediaPlaybackBinder extends Binder {
    public final MediaPlaybackService service;

    public MediaPlaybackBinder(MediaPlaybackService service) {
        this.service = service;
    }
}
