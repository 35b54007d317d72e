package clicks;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog. kind is the number the call site was given; every
 * kind closes the dialog the same way.
 */
public final class ClickListener implements DialogInterface.OnClickListener {
    public ClickListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
