package app.home;

import com.quaranix.messenger.android.feature.home.HomeActivity;

import connections.ActivityCallback;
import connections.ActivityProvider;

public final class HomeActivityHolder implements ActivityCallback, ActivityProvider {
    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
