/*
 * Zero-argument callback, passed to PushTokens.deleteToken by PushTokenObserver, that hands
 * Boolean.TRUE to the view model's loggedOut through its m method and returns Unit.
 */
package app.menu;

import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowFlagAction implements Function0 {
    public final int timeTextView;
    public final MenuNavigationsViewModel viewModel;

    public ShowFlagAction(MenuNavigationsViewModel menuNavigationsViewModel, int timeTextView) {
        this.timeTextView = timeTextView;
        this.viewModel = menuNavigationsViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MenuNavigationsViewModel menuNavigationsViewModel = this.viewModel;
        // Both variants run the same statement, so the stored int makes no difference to the
        // result.
        switch (this.timeTextView) {
            case 0:
                menuNavigationsViewModel.loggedOut.m(Boolean.TRUE);
                return unit;
            default:
                menuNavigationsViewModel.loggedOut.m(Boolean.TRUE);
                return unit;
        }
    }
}
