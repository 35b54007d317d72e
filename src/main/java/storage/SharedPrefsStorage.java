package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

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

    public final String getCsrfToken() {
        return preferences.getString("csrf_token", "");
    }

    /**
     * The backend host without its port, as it appears in request urls.
     */
    public final String getServerHost() {
        String backendHost = getBackendHost();
        int portStart = backendHost.indexOf(':');
        return portStart < 0 ? backendHost : backendHost.substring(0, portStart);
    }

    /**
     * The cookies the backend has set, each as its whole Set-Cookie value ("a=1; Path=/").
     */
    public final Set<String> getCookies() {
        return new LinkedHashSet<>(preferences.getStringSet("cookies", Collections.emptySet()));
    }

    /**
     * Stores a Set-Cookie value, replacing the stored cookie of the same name.
     */
    public final void addCookie(String cookie) {
        String name = cookie.substring(0, Math.max(cookie.indexOf('='), 0));
        Set<String> cookies = getCookies();
        cookies.removeIf(stored -> stored.startsWith(name + "="));
        cookies.add(cookie);
        preferences.edit().putStringSet("cookies", cookies).apply();
    }

    /**
     * The User-Agent the app's requests send: the platform's HTTP agent.
     */
    public final String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /**
     * The id this installation registered with the backend for push messages; empty before login.
     */
    public final String getClientId() {
        return preferences.getString("client_id", "");
    }

    public final void setClientId(String clientId) {
        preferences.edit().putString("client_id", clientId).apply();
    }

    /**
     * Id of the signed-in user; empty while nobody is signed in.
     */
    public final String currentUserId() {
        return preferences.getString("current_user_id", "");
    }

    /**
     * The bearer token of the session, or null when the session has none.
     */
    public final String accessToken() {
        return preferences.getString("access_token", null);
    }

    public final String refreshToken() {
        return preferences.getString("refresh_token", null);
    }

    public final boolean hasRefreshToken() {
        return refreshToken() != null;
    }

    public final void setTokens(String accessToken, String refreshToken) {
        preferences.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken).apply();
    }
}
