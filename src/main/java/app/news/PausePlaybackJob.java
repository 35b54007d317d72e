/*
 * Coroutine body, run in a CoroutineScope, that pauses article audio. create() copies the view
 * model into each new instance, and invoke() starts that instance. invokeSuspend() fetches the
 * service held by the view model's mediaPlaybackServiceStarter. With no service it does nothing.
 * Otherwise it records a listen_article event with actionType pause, then pauses the player if it
 * is playing.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import app.links.AnalyticsTracker;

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

// Pauses audio playback through the view model's bound MediaPlaybackService
public final class PausePlaybackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose mediaPlaybackServiceStarter supplies the bound service. create() passes it
     * on to each new instance.
     */
    public final BlogArticleDetailsViewModel viewModel;

    public PausePlaybackJob(BlogArticleDetailsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PausePlaybackJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PausePlaybackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        MediaPlaybackService service = viewModel.mediaPlaybackServiceStarter.service;
        if (service != null) {
            // On pause, send analytics
            AnalyticsTracker mixpanelManager = service.mixpanelManager;
            // An unassigned tracker throws UninitializedPropertyAccessException here, so no event
            // is sent and the player is left untouched.
            if (mixpanelManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mixpanelManager");
                mixpanelManager = null;
            }
            mixpanelManager.trackEvent("listen_article", new JSONObject(MapsKt.mapOf(TuplesKt.to("actionType", "pause"))));

            androidx.media3.common.Player player = service.player;
            // An unassigned player throws here, after the pause event has already been tracked.
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                player = null;
            }
            // The pause event is tracked even when the player is not playing and pause() is skipped.
            if (player.isPlaying()) {
                player.pause();
            }
        }
        return Unit.INSTANCE;
    }
}
