package app.news;

import android.net.Uri;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import r8.b4_2;
import r8.c4_2;
import androidx.media3.session.SessionResult;

/**
 * Session callback for MediaPlaybackService that exposes its custom command buttons and handles
 * rewind and forward.
 */
public final class MediaSessionCallbackImpl implements r8.p1_2 {
    public final MediaPlaybackService this$0;

    public MediaSessionCallbackImpl(MediaPlaybackService mediaPlaybackService) {
        this.this$0 = mediaPlaybackService;
    }

    @Override
    public final void a(r8.u1_2 session, androidx.media3.session.MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        MediaPlaybackService mediaPlaybackService = this.this$0;
        if (!mediaPlaybackService.customCommands.isEmpty()) {
            r8.u1_2 mediaSession = mediaPlaybackService.mediaSession;
            if (mediaSession == null) {
                // That call throws, so the null assignment after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                mediaSession = null;
            }
            ArrayList customCommands = mediaPlaybackService.customCommands;
            // Publishes the command buttons as the session's custom layout
            com.bumptech.glide.c_2.h(customCommands, "layout must not be null");
            com.google.common.collect.ImmutableList layout = com.google.common.collect.ImmutableList.copyOf(customCommands);
            r8.e2_2 sessionImpl = mediaSession.a;
            sessionImpl.A = layout;
            sessionImpl.s.e = layout;
            sessionImpl.c(new r8.y1_2(layout));
        }
    }

    @Override
    public final r8.q1_2 b(r8.u1_2 session, androidx.media3.session.MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        // Starts from the default connection result and adds each button's session command.
        // Buttons whose command is null are skipped.
        r8.q1_2 connectionResult = r8.p1_2.super.b(session, controller);
        Intrinsics.checkNotNullExpressionValue(connectionResult, "onConnect(...)");
        dn.c_2 builder = new dn.c_2(connectionResult.a);
        Intrinsics.checkNotNullExpressionValue(builder, "buildUpon(...)");
        HashSet commands = builder.a;
        for (Object button : this.this$0.customCommands) {
            b4_2 sessionCommand = ((r8.b_2) button).a;
            if (sessionCommand != null) {
                commands.add(sessionCommand);
            }
        }
        // Keeps the second value of the default result and passes null for the rest.
        r8.q1_2 accepted = new r8.q1_2(new c4_2(commands), connectionResult.b, null, null, null);
        Intrinsics.checkNotNullExpressionValue(accepted, "accept(...)");
        return accepted;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture c(r8.u1_2 mediaSession, androidx.media3.session.MediaSession.ControllerInfo controller, List mediaItems) {
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(mediaItems, "mediaItems");
        // Capacity comes from the list size, with 10 used when the size is unknown.
        ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
        for (Object mediaItem : mediaItems) {
            r6.l0_2 item = (r6.l0_2) mediaItem;
            r6.y_2 itemBuilder = item.a();
            String mediaId = item.a;
            // Each item is rebuilt with its media id parsed as a Uri. A null id yields null.
            itemBuilder.b = mediaId == null ? null : Uri.parse(mediaId);
            list.add(itemBuilder.a());
        }
        // The result is already complete, so callers never wait.
        com.google.common.util.concurrent.ListenableFuture future = ug.c_2.w(kotlin.collections.CollectionsKt.toMutableList(list));
        Intrinsics.checkNotNullExpressionValue(future, "immediateFuture(...)");
        return future;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture d(r8.u1_2 session, androidx.media3.session.MediaSession.ControllerInfo controller, b4_2 customCommand, Bundle args) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(customCommand, "customCommand");
        Intrinsics.checkNotNullParameter(args, "args");
        // The two checks are independent. Any other action is ignored but still answered with the
        // same immediate result.
        if (Intrinsics.areEqual(customCommand.b, CustomPlayerCommand.REWIND.customAction)) {
            session.c().T0();
        }
        if (Intrinsics.areEqual(customCommand.b, CustomPlayerCommand.FORWARD.customAction)) {
            session.c().R0();
        }
        com.google.common.util.concurrent.ListenableFuture future = ug.c_2.w(new SessionResult(0));
        Intrinsics.checkNotNullExpressionValue(future, "immediateFuture(...)");
        return future;
    }
}
