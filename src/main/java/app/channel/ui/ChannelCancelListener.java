/*
 * Dialog cancel listener whose reaction depends on caseId: case 0 treats target as a
 * ChannelActivity and clears its message adapter's selection, and any other value treats target as
 * a CancellableDialog and cancels it.
 */
package app.channel.ui;

import android.content.DialogInterface;

import app.dialogs.CancellableDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCancelListener implements DialogInterface.OnCancelListener {
    public final int caseId;
    public final Object target;

    public ChannelCancelListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ChannelActivity) obj).getMessageAdapter().clearSelection();
                break;
            default:
                // The cast throws ClassCastException if the target passed at construction does not
                // match the case id.
                CancellableDialog cancellableDialog = (CancellableDialog) obj;
                Intrinsics.checkNotNullParameter(cancellableDialog, "this$0");
                cancellableDialog.cancel();
                break;
        }
    }
}
