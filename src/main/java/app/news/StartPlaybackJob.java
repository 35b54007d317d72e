/*
 * Coroutine body that plays an article's audio from a uri. It reads the title and the sender's
 * display name from the view model's current article, using empty strings when they are missing.
 * It then works through the service bound to the view model. It sets up an HTTP data source with a
 * bearer header or stored cookies, plus the stored user agent. It loads a new progressive source
 * only when nothing is loaded or the uri changed, records a listen_article event, then prepares
 * and plays. Without a bound service only the article lookups run.
 */
package app.news;

import android.net.Uri;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;

import com.quaranix.messenger.android.repository.Resource;
import app.links.AnalyticsTracker;
import ag.BlogArticle;
import storage.SharedPrefsStorage;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

// Starts audio playback of the article at the given uri through the view model's bound MediaPlaybackService
public final class StartPlaybackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the current article and the bound playback service. create() copies it and uri into
     * each new instance.
     */
    public final BlogArticleDetailsViewModel viewModel;
    public final String uri;

    public StartPlaybackJob(BlogArticleDetailsViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartPlaybackJob(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartPlaybackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        BlogArticleDetailsViewModel viewModel = this.viewModel;
        // Get the title from the article
        androidx.lifecycle.LiveData liveData = viewModel.articleMediator;
        // The value may be null, or hold null data or a null title; each of these cases leaves the
        // title as an empty string.
        Resource resource = (Resource) liveData.getValue();
        String str = "";
        BlogArticle article;
        String str2;
        if (resource == null || (article = (BlogArticle) resource.getData()) == null || (str2 = article.title) == null) {
            str2 = "";
        }
        // Get the author from the article
        Resource resource2 = (Resource) liveData.getValue();
        // The author stays empty unless the resource, its article, the sender and the display name
        // are all non-null.
        if (resource2 != null) {
            BlogArticle article2 = (BlogArticle) resource2.getData();
            if (article2 != null) {
                SenderItemResponse sender = article2.sender;
                if (sender != null) {
                    String displayName = sender.getDisplayName();
                    if (displayName != null) {
                        str = displayName;
                    }
                }
            }
        }
        MediaPlaybackService service = viewModel.mediaPlaybackServiceStarter.service;
        if (service != null) {
            String str3 = this.uri;
            // uri must be non-null or this throws NullPointerException. Title and author are
            // already non-null because of the fallbacks above.
            Intrinsics.checkNotNullParameter(str3, "uri");
            Intrinsics.checkNotNullParameter(str2, "title");
            Intrinsics.checkNotNullParameter(str, "author");

            // A new factory is built on every call. When the loaded source is kept below, the
            // headers set on it have no effect on that source.
            androidx.media3.datasource.DefaultHttpDataSource.Factory dataSourceFactory = new androidx.media3.datasource.DefaultHttpDataSource.Factory();
            SharedPrefsStorage sharedPrefsStorage = service.playbackPreferences;
            if (sharedPrefsStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                sharedPrefsStorage = null;
            }
            // An access token wins. Cookies are used only when the session has none.
            if (!sharedPrefsStorage.isOfflineMode()) {
                // Auth using Bearer token
                SharedPrefsStorage sharedPrefsStorage2 = service.playbackPreferences;
                if (sharedPrefsStorage2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage2 = null;
                }
                // For a stored token abc, the header becomes Authorization: Bearer abc.
                dataSourceFactory.setDefaultRequestProperties(MapsKt.mapOf(TuplesKt.to("Authorization", "Bearer " + sharedPrefsStorage2.accessToken())));
                Intrinsics.checkNotNull(dataSourceFactory);
            } else {
                // Auth using cookies
                SharedPrefsStorage sharedPrefsStorage2 = service.playbackPreferences;
                if (sharedPrefsStorage2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage2 = null;
                }
                // All stored cookies are joined into one Cookie header passed to
                // setDefaultRequestProperties(). No cookies means no cookie header.
                Iterator it = sharedPrefsStorage2.getCookies().iterator();
                StringBuilder cookies = new StringBuilder();
                while (it.hasNext()) {
                    if (cookies.length() > 0) cookies.append("; ");
                    // Only the part before the first semicolon of each cookie is kept: a=1; Path=/
                    // and b=2; HttpOnly give the header a=1; b=2.
                    cookies.append(((String) it.next()).split(";")[0]);
                }
                if (cookies.length() > 0) {
                    dataSourceFactory.setDefaultRequestProperties(MapsKt.mapOf(TuplesKt.to("Cookie", cookies.toString())));
                }
            }
            // Apply the stored user agent
            SharedPrefsStorage sharedPrefsStorage3 = service.playbackPreferences;
            if (sharedPrefsStorage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                sharedPrefsStorage3 = null;
            }
            // The stored user agent is applied in both header branches.
            dataSourceFactory.setUserAgent(sharedPrefsStorage3.getUserAgent());
            androidx.media3.common.Player player = service.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player = null;
            }
            // A new source is built only when no media item is loaded or the uri differs from
            // currentMediaId. Otherwise the loaded source is reused.
            if (player.getCurrentMediaItem() == null || !Intrinsics.areEqual(service.currentMediaId, str3)) {
                // Prepare media source
                Uri parseOrNull = str3 == null ? null : Uri.parse(str3);
                // Title and author become the item's title and artist metadata, and the item is
                // marked as a podcast.
                androidx.media3.common.MediaMetadata mediaMetadata = new androidx.media3.common.MediaMetadata.Builder()
                        .setTitle(str2)
                        .setArtist(str)
                        .setMediaType(androidx.media3.common.MediaMetadata.MEDIA_TYPE_PODCAST)
                        .build();
                androidx.media3.common.MediaItem build = new androidx.media3.common.MediaItem.Builder()
                        .setUri(parseOrNull)
                        .setMediaMetadata(mediaMetadata)
                        .build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                // A progressive source reads one media file through the HTTP factory above and
                // uses the default extractors to detect its format.
                androidx.media3.exoplayer.source.ProgressiveMediaSource createMediaSource = new androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(dataSourceFactory, new androidx.media3.extractor.DefaultExtractorsFactory()).createMediaSource(build);
                Intrinsics.checkNotNullExpressionValue(createMediaSource, "createMediaSource(...)");
                androidx.media3.exoplayer.ExoPlayer player2 = service.player;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    player2 = null;
                }
                // Replaces whatever the player had loaded with this single source.
                player2.setMediaSource(createMediaSource);
                // Set only after setMediaSource returns. If it throws, the old id stays and the next
                // call rebuilds the source.
                service.currentMediaId = str3;
            }
            androidx.media3.exoplayer.ExoPlayer player3 = service.player;
            if (player3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player3 = null;
            }
            // Read before prepare() and play() below, so this reflects the state before this call.
            // 3 gives "play" and any other state gives "start".
            final String str5 = player3.getPlaybackState() == 3 ? "play" : "start";
            // Play analytics
            AnalyticsTracker mixpanelManager = service.mixpanelManager;
            if (mixpanelManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mixpanelManager");
                mixpanelManager = null;
            }
            // The event is sent before playback is started, so it is tracked even if prepare() or
            // play() throws.
            mixpanelManager.trackEvent("listen_article", new JSONObject(MapsKt.mapOf(TuplesKt.to("actionType", str5))));

            androidx.media3.exoplayer.ExoPlayer player4 = service.player;
            if (player4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player4 = null;
            }
            // prepare() is needed again after a stop. For a reused source that PlayerStateListener
            // rewound to 0 when playback ended, this restarts the article from the beginning.
            player4.prepare();
            player4.play();
        }
        return Unit.INSTANCE;
    }
}
