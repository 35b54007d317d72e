package com.quaranix.messenger.android.feature.onboard.weblogin;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.home.HomeActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import storage.SharedPrefsStorage;
import weblogin.WebLoginBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in on the backend's login page: the page reports the login through the app's bridge, and home follows.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    @Test
    public void thePageReportingItsLoginOpensHome() throws Exception {
        ProgramStart.launch();
        String baseUrl = "https://" + SignIn.TENANT + ".workspace.example/";
        new SharedPrefsStorage(ApplicationProvider.getApplicationContext()).setDomain(SignIn.TENANT + ".workspace.example");
        // The page's own login leaves the session cookie in the WebView's store.
        try (Response login = new OkHttpClient().newCall(new Request.Builder()
                .url(baseUrl + "api/authentication/login")
                .post(new FormBody.Builder().add("username", SignIn.USERNAME).add("password", SignIn.PASSWORD).build())
                .build()).execute()) {
            CookieManager.getInstance().setCookie(baseUrl, login.header("Set-Cookie"));
        }

        Activity screen = ProgramStart.follow(new Intent(ApplicationProvider.getApplicationContext(), WebLoginActivity.class));
        WebView page = screen.findViewById(R.id.web_view);
        WebLoginBridge bridge = (WebLoginBridge) shadowOf(page).getJavascriptInterface("AndroidJavascriptBridge");
        // The page's messages come in on a thread of the WebView's own.
        new Thread(() -> {
            try {
                bridge.postMessage("{\"type\":\"loginResult\",\"success\":true,\"sso\":false}");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).start();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertTrue(ProgramStart.follow(shadowOf(screen).getNextStartedActivity()) instanceof HomeActivity);
    }
}
