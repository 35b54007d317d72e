/*
 * A MediaDescriptionAdapter for PlayerNotificationManager that takes its title and content intent
 * from a MediaController held in a future. No large icon is supplied, and the player argument is
 * only null-checked.
 */
package app.news;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackNotificationProvider implements androidx.media3.ui.PlayerNotificationManager.MediaDescriptionAdapter {
    public final com.google.common.util.concurrent.ListenableFuture controllerFuture;

    public PlaybackNotificationProvider(com.google.common.util.concurrent.ListenableFuture controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controllerFuture = controller;
    }

    @Override
    public CharSequence getCurrentContentTitle(androidx.media3.common.Player player) {
        try {
            Intrinsics.checkNotNullParameter(player, "player");
            // get() blocks until the controller future completes. String.valueOf turns a null
            // title into the text "null".
            return String.valueOf(((androidx.media3.session.MediaController)controllerFuture.get()).getMediaMetadata().title);
        } catch (Throwable thrown) {
            // Any failure from get(), including checked ExecutionException and
            // InterruptedException, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CharSequence getCurrentContentText(androidx.media3.common.Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        return "";
    }

    @Override
    public PendingIntent createCurrentContentIntent(androidx.media3.common.Player player) {
        try {
            Intrinsics.checkNotNullParameter(player, "player");
            androidx.media3.session.MediaController controller = (androidx.media3.session.MediaController)controllerFuture.get();
            // An intent is returned only while the controller is connected, otherwise null.
            return controller.getSessionActivity();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Bitmap getCurrentLargeIcon(androidx.media3.common.Player player, androidx.media3.ui.PlayerNotificationManager.BitmapCallback callback) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Returning null gives the notification no large icon, and the callback is never used.
        return null;
    }

    // Rethrows checked exceptions from the future without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
