/*
 * Function1 tied to one ExoPlayer. actionType 0 receives a DisposableEffectScope and returns a
 * DisposeCallback for the player. Any other value receives a Context and builds a PlayerView that
 * shows the player.
 */
package app.attachment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import effects.DisposeCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewFactory implements Function1 {
    public final int actionType;
    public final ExoPlayer player;

    public PlayerViewFactory(ExoPlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int actionType = this.actionType;
        ExoPlayer player = this.player;
        switch (actionType) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // A new callback is made on each invocation, carrying the same player instance.
                return new DisposeCallback(player, 8);
            default:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                PlayerView playerView = new PlayerView(context);
                playerView.setResizeMode(3);
                // Playback controls hide after one second without interaction.
                playerView.setControllerShowTimeoutMs(1000);
                playerView.setShowNextButton(false);
                playerView.setShowPreviousButton(false);
                playerView.setPlayer(player);
                // -1 is MATCH_PARENT for both dimensions, so the player fills its FrameLayout
                // parent.
                playerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return playerView;
        }
    }
}
