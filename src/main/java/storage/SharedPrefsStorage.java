package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.quaranix.messenger.android.io.model.receive.VersionResponse;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.SocialReaction;

/**
 * The app's settings and session state, kept in the default shared preferences file. A value that
 * was never written reads as false or as an empty string.
 */
public final class SharedPrefsStorage {
    public final SharedPreferences preferences;

    /**
     * Typed access to the same preferences file, for values read and written by key.
     */
    public final RxSharedPreferences rxPreferences;

    public SharedPrefsStorage(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.rxPreferences = RxSharedPreferences.create(preferences);
    }

    public final boolean isLoggedIn() {
        return preferences.getBoolean("logged_in", false);
    }

    /**
     * Whether the intranet's web app shown in the app is started with the signed-in user's session
     * (initialize) rather than greeted as a visitor.
     */
    public final boolean isEngaged() {
        return isLoggedIn();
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

    public final void setAppLockEnabled(boolean appLockEnabled) {
        preferences.edit().putBoolean("app_lock_enabled", appLockEnabled).apply();
    }

    /**
     * Whether the network lets items be liked.
     */
    public final boolean isLikeEnabled() {
        return getFeatureFlags().contains("LIKES");
    }

    /**
     * Whether the network lets the user lock the app with a passcode, so settings offers it.
     */
    public final boolean hasSecuritySettings() {
        return getFeatureFlags().contains("APP_LOCK");
    }

    /**
     * How often the feedback cards are brought to mind, as a position in
     * od.arrayOfFeedbackCardCatalogName.
     */
    public final int getFeedbackCardCatalog() {
        return preferences.getInt("key_feedback_reminder_frequency", 2);
    }

    public final void setFeedbackCardCatalog(int position) {
        preferences.edit().putInt("key_feedback_reminder_frequency", position).apply();
    }

    /**
     * Whether the app's usage sessions are reported to the backend; off until it is switched on.
     */
    public final boolean isTimeTrackingEnabled() {
        return preferences.getBoolean("time_tracking_enabled", false);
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
     * Stores the app-lock passcode as the lock screen encrypted it; an empty value removes it.
     */
    public final void setPassword(String password) {
        preferences.edit().putString("password", password).apply();
    }

    /**
     * The AES initial vector and the PBKDF2 salt the stored passcode was encrypted with, Base64
     * encoded.
     */
    public final String getInitialVector() {
        return preferences.getString("initial_vector", "");
    }

    public final void setInitialVector(String initialVector) {
        preferences.edit().putString("initial_vector", initialVector).apply();
    }

    public final String getSalt() {
        return preferences.getString("salt", "");
    }

    public final void setSalt(String salt) {
        preferences.edit().putString("salt", salt).apply();
    }

    /**
     * When the newest timeline item the user has seen was created (formatted like the backend's
     * timestamps), or null before the timeline was first left.
     */
    public final String getTimelineLatestSeen() {
        return preferences.getString("timeline_latest_seen", null);
    }

    public final void setTimelineLatestSeen(String timelineLatestSeen) {
        preferences.edit().putString("timeline_latest_seen", timelineLatestSeen).apply();
    }

    /**
     * The name of the PasswordComplexity the passcode must have; LOW until the backend asks for
     * more.
     */
    public final String getPasswordComplexity() {
        return preferences.getString("password_complexity", "LOW");
    }

    /**
     * Whether the app lock is opened with biometrics instead of the passcode.
     */
    public final boolean getBiometricUnlock() {
        return preferences.getBoolean("biometric_unlock", false);
    }

    public final void setBiometricUnlock(boolean biometricUnlock) {
        preferences.edit().putBoolean("biometric_unlock", biometricUnlock).apply();
    }

    /**
     * Wrong passcodes entered since the last unlock.
     */
    public final int getInvalidUnlockAttempts() {
        return preferences.getInt("invalid_unlock_attempts", 0);
    }

    public final void setInvalidUnlockAttempts(int invalidUnlockAttempts) {
        preferences.edit().putInt("invalid_unlock_attempts", invalidUnlockAttempts).apply();
    }

    /**
     * Host name of the backend the user signed in to, without scheme; empty before one is chosen.
     */
    public final String getBackendHost() {
        return preferences.getString("backend_host", "");
    }

    /**
     * The domain the user typed on the onboarding screen, normalised; it is the backend host.
     */
    public final String getDomain() {
        return getBackendHost();
    }

    /**
     * The backend's root url ("https://host/"), against which relative links are resolved.
     */
    public final String getBaseUrl() {
        return "https://" + getBackendHost() + "/";
    }

    /**
     * The root of the backend's api ("https://host/api/").
     */
    public final String backendUrl() {
        return getBaseUrl() + "api/";
    }

    public final void setDomain(String domain) {
        preferences.edit().putString("backend_host", domain).apply();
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
     * Whether the way to the launchpad still draws attention to itself; opening the launchpad ends it.
     */
    public final boolean getLaunchpadAnimation() {
        return preferences.getBoolean("launchpad_animation", true);
    }

    public final void setLaunchpadAnimation(boolean launchpadAnimation) {
        preferences.edit().putBoolean("launchpad_animation", launchpadAnimation).apply();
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
     * The token the push service gave this device; empty until it has given one.
     */
    public final String getPushToken() {
        return preferences.getString("firebase_token", "");
    }

    public final void setPushToken(String token) {
        preferences.edit().putString("firebase_token", token).apply();
    }

    /**
     * Marks the session signed in as username, once the backend accepted the login.
     */
    public final void setLoggedIn(String username) {
        preferences.edit()
                .putBoolean("logged_in", true)
                .putBoolean("setup_completed", true)
                .putString("username", username)
                .apply();
    }

    /**
     * Marks the session signed in or out where the app never sees the username, as on the
     * backend's login page. Signing in completes the first setup.
     */
    public final void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean("logged_in", loggedIn);
        if (loggedIn) {
            editor.putBoolean("setup_completed", true);
        }
        editor.apply();
    }

    public final boolean isPasswordChanged() {
        return preferences.getBoolean("password_changed", false);
    }

    public final boolean isPasswordExpired() {
        return preferences.getBoolean("password_expired", false);
    }

    /**
     * Records that the user has set a new password, which is then no longer expired.
     */
    public final void setPasswordChanged() {
        preferences.edit().putBoolean("password_changed", true).putBoolean("password_expired", false).apply();
    }

    /**
     * Whether the backend makes the user change an initial or expired password before going on.
     */
    public final boolean isPasswordChangeEnforced() {
        return preferences.getBoolean("password_change_enforced", false);
    }

    public final void setPasswordChangeEnforced(boolean passwordChangeEnforced) {
        preferences.edit().putBoolean("password_change_enforced", passwordChangeEnforced).apply();
    }

    /**
     * Whether the signed-in user still has to replace an initial or expired password before going
     * on, as the backend demands.
     */
    public final boolean isPasswordChangePending() {
        return isLoggedIn() && (!isPasswordChanged() || isPasswordExpired()) && isPasswordChangeEnforced();
    }

    /**
     * Whether the backend's single sign-on calls back into this app, or ends in the browser.
     */
    public final boolean isSsoCallbackSupported() {
        return preferences.getBoolean("key_sso_callback_supported", false);
    }

    public final void setSsoCallbackSupported(boolean supported) {
        preferences.edit().putBoolean("key_sso_callback_supported", supported).apply();
    }

    /**
     * The version the backend said it runs when it was last checked, or null before the first
     * check.
     */
    public final VersionResponse getBackendVersion() {
        if (!preferences.contains("backend_version_major")) {
            return null;
        }
        return new VersionResponse(preferences.getInt("backend_version_major", 0),
                preferences.getInt("backend_version_minor", 0), preferences.getInt("backend_version_patch", 0));
    }

    public final void setBackendVersion(VersionResponse version) {
        preferences.edit().putInt("backend_version_major", version.getMajor())
                .putInt("backend_version_minor", version.getMinor())
                .putInt("backend_version_patch", version.getPatch()).apply();
    }

    /**
     * The network's privacy policy url from its settings, or null when it names none.
     */
    public final String getPrivacyPolicyUrl() {
        return preferences.getString("privacy_policy_url", null);
    }

    /**
     * The network's imprint url from its settings, or null when it names none.
     */
    public final String getImprintUrl() {
        return preferences.getString("imprint_url", null);
    }

    public final void setLegalDocumentsUrls(String privacyPolicyUrl, String imprintUrl) {
        preferences.edit().putString("privacy_policy_url", privacyPolicyUrl).putString("imprint_url", imprintUrl).apply();
    }

    /**
     * Whether the network lets its users accept one set of terms of use for all its apps.
     */
    public final boolean isSharedTermsAcceptanceSupported() {
        return getFeatureFlags().contains("SHARED_TERMS_ACCEPTANCE");
    }

    /**
     * Whether the network requires its privacy policy to be accepted along with its terms.
     */
    public final boolean isMandatoryPrivacyPolicySupported() {
        return getFeatureFlags().contains("MANDATORY_PRIVACY_POLICY");
    }

    /**
     * The path the web login starts from: "api" when the sign-on calls back into the app, "web"
     * when it ends in the browser.
     */
    public final String getApiContext() {
        return preferences.getString("api_context", "api");
    }

    public final void setApiContext(String apiContext) {
        preferences.edit().putString("api_context", apiContext).apply();
    }

    /**
     * Whether the login screen opens on the backend's sign-in providers rather than on the
     * username and password form.
     */
    public final boolean isEnabled() {
        return preferences.getBoolean("auth_providers_enabled", false);
    }

    public final void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("auth_providers_enabled", enabled).apply();
    }

    /**
     * Forgets who was signed in and what the backend let them do.
     */
    public final void clearUserData() {
        preferences.edit()
                .remove("current_user_id")
                .remove("username")
                .remove("feature_flags")
                .remove("password_changed")
                .remove("password_expired")
                .remove("password_change_enforced")
                .apply();
    }

    /**
     * Forgets what the last backend said about its sign-in.
     */
    public final void clearSettings() {
        preferences.edit()
                .remove("key_sso_callback_supported")
                .remove("api_context")
                .remove("auth_providers_enabled")
                .apply();
    }

    /**
     * Id of the signed-in user; empty while nobody is signed in.
     */
    public final String currentUserId() {
        return preferences.getString("current_user_id", "");
    }

    public final void setCurrentUserId(String currentUserId) {
        preferences.edit().putString("current_user_id", currentUserId).apply();
    }

    /**
     * The bearer token of the session, or null when the session has none.
     */
    public final String accessToken() {
        return preferences.getString("access_token", null);
    }

    /**
     * True while no session is signed in, so nothing can be fetched with the session's token.
     */
    public final boolean isOfflineMode() {
        return accessToken() == null;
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

    /**
     * Removes the session: afterwards nobody is signed in.
     */
    public final void clearSession() {
        preferences.edit()
                .remove("logged_in")
                .remove("current_user_id")
                .remove("access_token")
                .remove("refresh_token")
                .remove("csrf_token")
                .remove("cookies")
                .remove("client_id")
                .remove("feature_flags")
                .remove("has_to_agree_terms")
                .apply();
    }

    /**
     * The language the user reads the network's content in; the device's language until one is
     * chosen.
     */
    public final String getContentLanguage() {
        return preferences.getString("content_language", Locale.getDefault().getLanguage());
    }

    public final void setContentLanguage(String contentLanguage) {
        preferences.edit().putString("content_language", contentLanguage).apply();
    }

    /** Whether the user let the app read the device's notifications; off until granted. */
    public final boolean isNotificationListenerEnabled() {
        return preferences.getBoolean("notification_listener_enabled", false);
    }

    /**
     * What the backend lets the signed-in user do and see, such as USE_MESSAGING or SEARCH; empty
     * before the first load.
     */
    public final Set<String> getFeatureFlags() {
        return new LinkedHashSet<>(preferences.getStringSet("feature_flags", Collections.emptySet()));
    }

    public final void setFeatureFlags(Set<String> featureFlags) {
        preferences.edit().putStringSet("feature_flags", new LinkedHashSet<>(featureFlags)).apply();
    }

    public final void setHasToAgreeTerms(boolean hasToAgreeTerms) {
        preferences.edit().putBoolean("has_to_agree_terms", hasToAgreeTerms).apply();
    }

    /**
     * Whether the user has to accept the network's terms before going on: the current value first,
     * then each change.
     */
    public final Observable<Boolean> observeSystemWideTermsRequired() {
        return Observable.<Boolean>create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> {
                if ("has_to_agree_terms".equals(key)) {
                    emitter.onNext(changed.getBoolean(key, false));
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
            emitter.onNext(preferences.getBoolean("has_to_agree_terms", false));
        }).distinctUntilChanged();
    }

    /**
     * The reactions the network offers, as last loaded; null before the first load.
     */
    public final List<SocialReaction> getSocialReactions() {
        String stored = preferences.getString("social_reactions", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            List<SocialReaction> reactions = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject reaction = array.getJSONObject(i);
                reactions.add(new SocialReaction(reaction.getString("reactionType"),
                        reaction.isNull("fallbackUnicode") ? null : reaction.getString("fallbackUnicode")));
            }
            return reactions;
        } catch (JSONException e) {
            return null;
        }
    }

    public final void setSocialReactions(List<SocialReaction> reactions) {
        JSONArray array = new JSONArray();
        for (SocialReaction reaction : reactions) {
            JSONObject stored = new JSONObject();
            try {
                stored.put("reactionType", reaction.reactionType);
                stored.put("fallbackUnicode", reaction.fallbackUnicode == null ? JSONObject.NULL : reaction.fallbackUnicode);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            array.put(stored);
        }
        preferences.edit().putString("social_reactions", array.toString()).apply();
    }
}
