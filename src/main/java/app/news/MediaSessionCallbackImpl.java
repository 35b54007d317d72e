/*
 * A Media3 session callback for MediaPlaybackService. On connect it grants the default commands
 * plus the session command of each custom button, and once connected it publishes those buttons as
 * the layout. It resolves each added media item's URI from its mediaId. For custom commands,
 * REWIND triggers seekBack and FORWARD triggers seekForward. Each result is returned as an already
 * completed future.
 */
package app.news;

import android.net.Uri;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import java.util.ArrayList;
import com.google.common.util.concurrent.Futures;
import java.util.List;

import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

public final class MediaSessionCallbackImpl implements androidx.media3.session.MediaSession.Callback {
    public final MediaPlaybackService this$0;

    public MediaSessionCallbackImpl(MediaPlaybackService mediaPlaybackService) {
        this.this$0 = mediaPlaybackService;
    }

    @Override
    public final void onPostConnect(androidx.media3.session.MediaSession session, androidx.media3.session.MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        MediaPlaybackService mediaPlaybackService = this.this$0;
        // With no custom commands the layout is left untouched.
        if (!mediaPlaybackService.customCommands.isEmpty()) {
            androidx.media3.session.MediaSession mediaSession = mediaPlaybackService.mediaSession;
            if (mediaSession == null) {
                // The call throws when the service's mediaSession was never assigned, in the
                // manner of an uninitialized Kotlin lateinit property.
                Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                mediaSession = null;
            }
            List customCommands = mediaPlaybackService.customCommands;
            // Publishes the command buttons as the session's custom layout
            mediaSession.setCustomLayout(customCommands);
        }
    }

    @Override
    public final androidx.media3.session.MediaSession.ConnectionResult onConnect(androidx.media3.session.MediaSession session, androidx.media3.session.MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        androidx.media3.session.MediaSession.ConnectionResult connectionResult = androidx.media3.session.MediaSession.Callback.super.onConnect(session, controller);
        Intrinsics.checkNotNullExpressionValue(connectionResult, "onConnect(...)");
        // The builder starts from the default grant, so custom commands are added to the default
        // ones and do not replace them.
        SessionCommands.Builder builder = connectionResult.availableSessionCommands.buildUpon();
        Intrinsics.checkNotNullExpressionValue(builder, "buildUpon(...)");
        for (Object button : this.this$0.customCommands) {
            SessionCommand sessionCommand = ((androidx.media3.session.CommandButton) button).sessionCommand;
            // Buttons that carry no session command are skipped, since there is nothing to grant
            // for them.
            if (sessionCommand != null) {
                builder.add(sessionCommand);
            }
        }
        // Player commands are passed through unchanged from the default result.
        androidx.media3.session.MediaSession.ConnectionResult accepted = androidx.media3.session.MediaSession.ConnectionResult.accept(builder.build(), connectionResult.availablePlayerCommands);
        Intrinsics.checkNotNullExpressionValue(accepted, "accept(...)");
        return accepted;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture onAddMediaItems(androidx.media3.session.MediaSession mediaSession, androidx.media3.session.MediaSession.ControllerInfo controller, List mediaItems) {
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(mediaItems, "mediaItems");
        // The capacity equals the size of the incoming list, and items keep their order.
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
        for (Object mediaItem : mediaItems) {
            androidx.media3.common.MediaItem item = (androidx.media3.common.MediaItem) mediaItem;
            androidx.media3.common.MediaItem.Builder itemBuilder = item.buildUpon();
            String mediaId = item.mediaId;
            // The mediaId string is parsed as the item's URI, and a null mediaId sets a null URI.
            // All other fields of the item are kept by buildUpon.
            itemBuilder.setUri(mediaId == null ? null : Uri.parse(mediaId));
            list.add(itemBuilder.build());
        }
        // The items are returned already resolved, with no asynchronous loading.
        com.google.common.util.concurrent.ListenableFuture future = Futures.immediateFuture(kotlin.collections.CollectionsKt.toMutableList(list));
        Intrinsics.checkNotNullExpressionValue(future, "immediateFuture(...)");
        return future;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture onCustomCommand(androidx.media3.session.MediaSession session, androidx.media3.session.MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(customCommand, "customCommand");
        Intrinsics.checkNotNullParameter(args, "args");
        // The two checks are independent, and an action that matches neither still gets a success
        // result.
        if (Intrinsics.areEqual(customCommand.customAction, CustomPlayerCommand.REWIND.customAction)) {
            session.getPlayer().seekBack();
        }
        if (Intrinsics.areEqual(customCommand.customAction, CustomPlayerCommand.FORWARD.customAction)) {
            session.getPlayer().seekForward();
        }
        // A SessionResult code of 0 is RESULT_SUCCESS.
        com.google.common.util.concurrent.ListenableFuture future = Futures.immediateFuture(new SessionResult(0));
        Intrinsics.checkNotNullExpressionValue(future, "immediateFuture(...)");
        return future;
    }
}
