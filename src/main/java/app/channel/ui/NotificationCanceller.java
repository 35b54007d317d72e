/*
 * Removes every notification the app has posted, through NotificationManagerCompat on the stored
 * context. Both channel injectors build it with the application context.
 */
package app.channel.ui;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCanceller {
    public final Context context;

    public NotificationCanceller(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void cancelNotifications() {
        NotificationManagerCompat.from(this.context).cancelAll();
    }
}
