/*
 * Click handler for the navigation menu entries, where the int given at construction picks the
 * action run on click. Most actions build an Intent from the Navigator's context and start an
 * activity through the fragment's Navigator. One action finishes through the navigator. Another
 * builds a sign-out confirmation and observes it on the fragment's view lifecycle.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import app.links.DimensionsKt;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity;
import com.quaranix.messenger.android.feature.home.menunavigations.MenuNavigationsViewModel;
import com.quaranix.messenger.android.feature.home.menunavigations.about.AboutActivity;
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity;
import com.quaranix.messenger.android.feature.settings.SettingsActivity;

import dialog.StringResource;

import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

import observers.ObserverAdapter;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int timeTextView;
    public final MenuNavigationsFragment fragment;

    public MenuItemClickListener(MenuNavigationsFragment fragment, int timeTextView) {
        this.timeTextView = timeTextView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MenuNavigationsFragment menuNavigationsFragment = this.fragment;
        // Action codes: 0 sign-out confirmation, 1 page subscriptions, 2 communities list, 3
        // settings, 4 about, 5 finish, and any other value (6 included) saved bookmarks.
        switch (this.timeTextView) {
            case 0: {
                MenuNavigationsViewModel viewModel = menuNavigationsFragment.getViewModel();
                viewModel.getClass();
                // The four string resources and the view model's alertScope are combined into an
                // observable. MenuNavigationsObserver variant 2 casts its values to
                // AlertDialogModel and shows them as a dialog. Observing with the view lifecycle
                // owner ties the subscription to the fragment's view, not the fragment itself.
                DimensionsKt.combine(new StringResource(R.string.logout_alert_title), new StringResource(R.string.logout_alert_subtitle), new StringResource(R.string.menu_sign_out_button), new StringResource(R.string.shared_cancel), viewModel.alertScope).observe(menuNavigationsFragment.getViewLifecycleOwner(), new ObserverAdapter(11, new MenuNavigationsObserver(menuNavigationsFragment, 2)));
                return;
            }
            case 1: {
                Navigator navigator = menuNavigationsFragment.getNavigator();
                // Calling getClass() on the navigator throws NullPointerException if getNavigator
                // returned null, before any Intent is created.
                navigator.getClass();
                navigator.startActivity(new Intent(navigator.context, (Class<?>) PageSubscriptionActivity.class));
                return;
            }
            case 2: {
                Navigator navigator = menuNavigationsFragment.getNavigator();
                navigator.getClass();
                // showInviteList is passed as false to the communities screen;
                // checkNotNullExpressionValue throws if putExtra returned null.
                Intent putExtra = new Intent(navigator.context, (Class<?>) CommunitiesListActivity.class).putExtra("showInviteList", false);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                navigator.startActivity(putExtra);
                return;
            }
            case 3: {
                Navigator navigator = menuNavigationsFragment.getNavigator();
                navigator.getClass();
                navigator.startActivity(new Intent(navigator.context, (Class<?>) SettingsActivity.class));
                return;
            }
            case 4: {
                Navigator navigator = menuNavigationsFragment.getNavigator();
                navigator.getClass();
                navigator.startActivity(new Intent(navigator.context, (Class<?>) AboutActivity.class));
                return;
            }
            case 5: {
                menuNavigationsFragment.getNavigator().finish();
                return;
            }
            default: {
                Navigator navigator = menuNavigationsFragment.getNavigator();
                navigator.getClass();
                navigator.startActivity(new Intent(navigator.context, (Class<?>) SavedBookmarkActivity.class));
                return;
            }
        }
    }
}
