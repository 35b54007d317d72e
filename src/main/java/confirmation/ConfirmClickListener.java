package confirmation;

import android.content.DialogInterface;

import app.menu.MenuNavigationsFragment;

/**
 * Confirm button of a dialog of the menu: the user confirmed the logout, which the view model
 * carries out. kind is the number the call site was given; every kind confirms the same way.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MenuNavigationsFragment fragment;

    public ConfirmClickListener(MenuNavigationsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().logout();
    }
}
