package app.home;

import app.attachment.ViewUtils;
import app.channel.ui.NotificationCanceller;

import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.google.android.material.appbar.MaterialToolbar;

import navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import model.NavigationTarget;

import reflection.TimelineStrings;

public final class HomeToolbarRefresher implements Runnable {
    public final int variant;
    public final HomeActivity activity;
    public final NavigationTarget target;

    public HomeToolbarRefresher(HomeActivity activity, NavigationTarget target, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        HomeActivity activity = this.activity;
        switch (variant) {
            case 0: {
                NavigationTarget target = this.target;
                NotificationCanceller notificationRemover = activity.notificationRemover;
                if (notificationRemover == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationRemover");
                    notificationRemover = null;
                }
                notificationRemover.cancelNotifications();
                Navigator.navigate(activity.getNavigationContext(), target, null, null, false, 14);
                MaterialToolbar toolbar = activity.getToolbarBinding().homeFragmentToolbar;
                ViewUtils.refresh(toolbar);
                return;
            }
            default: {
                NavigationTarget target = this.target;
                TimelineStrings[] delegatedProperties = HomeActivity.delegatedProperties;
                Navigator.navigate(activity.getNavigationContext(), target, null, null, false, 14);
                MaterialToolbar toolbar = activity.getToolbarBinding().homeFragmentToolbar;
                ViewUtils.refresh(toolbar);
                return;
            }
        }
    }
}
