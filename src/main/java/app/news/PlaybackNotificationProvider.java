package app.news;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies notification text and the tap intent from the media controller, blocking on its future.
 */
public final class PlaybackNotificationProvider implements t8.e0_2 {
    public final com.google.common.util.concurrent.ListenableFuture controllerFuture;

    public PlaybackNotificationProvider(r8.d0_2 controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controllerFuture = controller;
    }

    @Override
    public CharSequence a(androidx.media3.common.Player player) {
        try {
            Intrinsics.checkNotNullParameter(player, "player");
            // get() blocks until the controller is ready, and its exceptions are rethrown
            // unchanged. A null value becomes the text "null".
            return String.valueOf(((r8.c0_2)controllerFuture.get()).U0().a);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CharSequence b(androidx.media3.common.Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Secondary text is always empty.
        return "";
    }

    @Override
    public PendingIntent c(androidx.media3.common.Player player) {
        try {
            Intrinsics.checkNotNullParameter(player, "player");
            r8.c0_2 controller = (r8.c0_2)controllerFuture.get();
            // An intent is returned only when o() is true, otherwise null.
            return controller.c.o() ? controller.c.p : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Bitmap d(androidx.media3.common.Player player, androidx.media3.session.MediaNotification.Provider.Callback callback) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // No bitmap is given, and the callback is never invoked here.
        return null;
    }

    // Rethrows checked exceptions from the future without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable propagates. The method never returns
        // normally.
        throw (T) thrown;
    }
}
