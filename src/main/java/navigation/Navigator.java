package navigation;

import android.app.Activity;
import android.content.Intent;

import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;

/**
 * Opens the app's screens from the activity it was made for. Intents built by callers are started
 * with that activity, so they stay in its task unless their flags say otherwise.
 */
public final class Navigator {
    public final Activity context;

    public Navigator(Activity context) {
        this.context = context;
    }

    public final void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public final void finish() {
        context.finish();
    }

    /**
     * Login starts from the onboarding screens. With clearTask the new screen replaces the whole
     * task, so back does not return to where the user came from.
     */
    public final void openLogin(boolean clearTask) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
