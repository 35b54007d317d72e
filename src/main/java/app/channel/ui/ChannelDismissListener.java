/*
 * Clears the channel activity's message selection whenever its dialog is dismissed, whether by
 * button, by cancel or from code.
 */
package app.channel.ui;

import android.content.DialogInterface;

public final class ChannelDismissListener implements DialogInterface.OnDismissListener {
    public final ChannelActivity activity;

    public ChannelDismissListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        this.activity.getMessageAdapter().clearSelection();
    }
}
