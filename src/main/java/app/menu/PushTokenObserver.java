/*
 * Callbacks for the menu view model that delete the Firebase Messaging push token within the view
 * model's tokenScope and pass a ShowFlagAction on the same view model to that deletion. Variant 0
 * expects a Unit and any other variant a Throwable, so both kinds of value lead to the same token
 * deletion.
 */
package app.menu;

import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import push.PushTokens;

public final class PushTokenObserver implements Function1 {
    public final int timeTextView;
    public final MenuNavigationsViewModel viewModel;

    public PushTokenObserver(MenuNavigationsViewModel menuNavigationsViewModel, int timeTextView) {
        this.timeTextView = timeTextView;
        this.viewModel = menuNavigationsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MenuNavigationsViewModel menuNavigationsViewModel = this.viewModel;
        switch (this.timeTextView) {
            case 0: {
                // The cast value is not read further; the cast only checks that the right variant
                // received it.
                Unit result = (Unit) obj;
                FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance(...)");
                // The ShowFlagAction variant differs per branch (0 here, 1 below), though both
                // ShowFlagAction variants pass the same value to loggedOut.
                PushTokens.deleteToken(firebaseMessaging, menuNavigationsViewModel.tokenScope, new ShowFlagAction(menuNavigationsViewModel, 0));
                return unit;
            }
            default: {
                Throwable th = (Throwable) obj;
                FirebaseMessaging firebaseMessaging2 = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(firebaseMessaging2, "getInstance(...)");
                PushTokens.deleteToken(firebaseMessaging2, menuNavigationsViewModel.tokenScope, new ShowFlagAction(menuNavigationsViewModel, 1));
                return unit;
            }
        }
    }
}
