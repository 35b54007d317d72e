package app.news;

import android.net.Uri;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;

import app.analytics.EventProperties;
import app.data.Resource;
import app.links.AnalyticsTracker;
import app.model.Article;
import app.storage.SharedPrefsStorage;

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

// Starts audio playback of the article at the given uri through the view model's bound MediaPlaybackService
public final class StartPlaybackJob extends SuspendLambda implements Function2 {
    public final BlogArticleDetailsViewModel viewModel;
    public final String uri;

    /**
     * create() copies the view model and uri, so every fresh job plays the same uri.
     */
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
        Resource resource = (Resource) liveData.getValue();
        String str = "";
        Article article;
        String str2;
        // Title falls back to "" when the resource, its data or the title is null. Author follows
        // the same rule below.
        if (resource == null || (article = (Article) resource.getData()) == null || (str2 = article.title) == null) {
            str2 = "";
        }
        // Get the author from the article
        Resource resource2 = (Resource) liveData.getValue();
        if (resource2 != null) {
            Article article2 = (Article) resource2.getData();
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
        // With no bound service nothing is loaded, played or tracked, even though title and author
        // are already computed.
        MediaPlaybackService service = viewModel.mediaPlaybackServiceStarter.service;
        if (service != null) {
            String str3 = this.uri;
            // A null uri throws here, before any player work starts.
            Intrinsics.checkNotNullParameter(str3, "uri");
            Intrinsics.checkNotNullParameter(str2, "title");
            Intrinsics.checkNotNullParameter(str, "author");

            w6.o_2 dataSourceFactory = new w6.o_2();
            SharedPrefsStorage sharedPrefsStorage = service.playbackPreferences;
            if (sharedPrefsStorage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                sharedPrefsStorage = null;
            }
            // A non-empty access token wins. Cookies are used only when the token is empty.
            if (sharedPrefsStorage.getAccessToken().length() > 0) {
                // Auth using Bearer token
                SharedPrefsStorage sharedPrefsStorage2 = service.playbackPreferences;
                if (sharedPrefsStorage2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage2 = null;
                }
                dataSourceFactory.b(MapsKt.mapOf(TuplesKt.to("Authorization", "Bearer " + sharedPrefsStorage2.getAccessToken())));
                Intrinsics.checkNotNull(dataSourceFactory);
            } else {
                // Auth using cookies
                SharedPrefsStorage sharedPrefsStorage2 = service.playbackPreferences;
                if (sharedPrefsStorage2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                    sharedPrefsStorage2 = null;
                }
                // Each stored cookie is passed to b() in its own single-entry map. No cookies
                // means no cookie header.
                Iterator it = sharedPrefsStorage2.getCookies().iterator();
                while (it.hasNext()) {
                    dataSourceFactory.b(MapsKt.mapOf(TuplesKt.to("Cookie", (String) it.next())));
                }
            }
            // Apply the stored user agent
            SharedPrefsStorage sharedPrefsStorage3 = service.playbackPreferences;
            if (sharedPrefsStorage3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                sharedPrefsStorage3 = null;
            }
            // The user agent is set on every call, after the auth headers.
            dataSourceFactory.b = sharedPrefsStorage3.userAgent;
            r6.h_2 player = service.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player = null;
            }
            // A new source is built only when z() is null or the uri differs from currentMediaId.
            // Otherwise the loaded source is reused.
            if (player.z() == null || !Intrinsics.areEqual(service.currentMediaId, str3)) {
                // Prepare media source
                r6.z_2 httpDataSourceFactory = new r6.z_2();
                r6.c0_2 drmConfig = new r6.c0_2();
                List list = Collections.emptyList();
                com.google.common.collect.ImmutableList noStreamKeys = com.google.common.collect.ImmutableList.of();
                r6.e0_2 drmSessionConfig = new r6.e0_2();
                r6.h0_2 mediaItemTags = r6.h0_2.d;
                Uri parseOrNull = str3 == null ? null : Uri.parse(str3);
                r6.n0_2 metadataBuilder = new r6.n0_2();
                metadataBuilder.a = str2;
                metadataBuilder.b = str;
                metadataBuilder.G = 16;
                r6.o0_2 mediaMetadata = new r6.o0_2(metadataBuilder);
                Uri uri = drmConfig.b;
                UUID uuid = drmConfig.a;
                com.bumptech.glide.c_2.j(uri == null || uuid != null);
                r6.g0_2 localConfiguration;
                if (parseOrNull != null) {
                    localConfiguration = new r6.g0_2(parseOrNull, null, uuid != null ? new r6.d0_2(drmConfig) : null, null, list, null, noStreamKeys, null, -9223372036854775807L);
                } else {
                    localConfiguration = null;
                }
                // The media item id is empty. currentMediaId alone records which uri is loaded.
                r6.l0_2 build = new r6.l0_2("", new r6.b0_2(httpDataSourceFactory), localConfiguration, new r6.f0_2(drmSessionConfig), mediaMetadata, mediaItemTags);
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                f7.s0_2 createMediaSource = new androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(dataSourceFactory, new androidx.media3.extractor.DefaultExtractorsFactory()).d(build);
                Intrinsics.checkNotNullExpressionValue(createMediaSource, "createMediaSource(...)");
                y6.j0_2 player2 = service.player;
                if (player2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    player2 = null;
                }
                player2.y1();
                List singletonList = Collections.singletonList(createMediaSource);
                player2.y1();
                player2.y1();
                player2.p1(singletonList, -1, -9223372036854775807L, true);
                // Set only after p1 returns. If p1 throws, the old id stays and the next call
                // rebuilds the source.
                service.currentMediaId = str3;
            }
            y6.j0_2 player3 = service.player;
            if (player3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player3 = null;
            }
            // Read before a() and j() below, so this reflects the state before this call. 3 gives
            // "play" and any other state gives "start".
            final String str5 = player3.d() == 3 ? "play" : "start";
            // Play analytics
            AnalyticsTracker mixpanelManager = service.mixpanelManager;
            if (mixpanelManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mixpanelManager");
                mixpanelManager = null;
            }
            // The event is sent before playback is started, so it is tracked even if a() or j()
            // throws.
            mixpanelManager.track("listen_article", EventProperties.of(MapsKt.mapOf(TuplesKt.to("actionType", str5))));

            y6.j0_2 player4 = service.player;
            if (player4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player4 = null;
            }
            player4.a();
            player4.j();
        }
        return Unit.INSTANCE;
    }
}
