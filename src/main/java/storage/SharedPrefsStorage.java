package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session state, kept in the default shared preferences file. A value that
 * was never written reads as false or as an empty string.
 */
public final class SharedPrefsStorage {
    public final SharedPreferences preferences;

    public SharedPrefsStorage(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final boolean isLoggedIn() {
        return preferences.getBoolean("logged_in", false);
    }

    /**
     * Whether the backend asks the user to go through onboarding after login.
     */
    public final boolean isOnboardingRequired() {
        return preferences.getBoolean("onboarding_required", false);
    }

    public final boolean isOnboardingFinished() {
        return preferences.getBoolean("onboarding_finished", false);
    }

    /**
     * Set while an onboarding that was started has not been left yet, so a relaunch resumes it.
     */
    public final boolean isOnboardingPending() {
        return preferences.getBoolean("onboarding_pending", false);
    }

    /**
     * False until the first setup (choosing the server and signing in once) has been completed on
     * this install.
     */
    public final boolean hasCompletedSetup() {
        return preferences.getBoolean("setup_completed", false);
    }

    public final boolean isAppLockEnabled() {
        return preferences.getBoolean("app_lock_enabled", false);
    }

    /**
     * The app-lock passcode; empty when none is set.
     */
    public final String getPassword() {
        return preferences.getString("password", "");
    }

    public final boolean hasPasscode() {
        return getPassword().length() > 0;
    }

    /**
     * Host name of the backend the user signed in to, without scheme; empty before one is chosen.
     */
    public final String getBackendHost() {
        return preferences.getString("backend_host", "");
    }

    /**
     * Stores the token that requests other than GET send in their CSRF header.
     */
    public final void setCsrfToken(String csrfToken) {
        preferences.edit().putString("csrf_token", csrfToken).apply();
    }
}
