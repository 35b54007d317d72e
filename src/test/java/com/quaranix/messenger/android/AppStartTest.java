package com.quaranix.messenger.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as a new user first opens it: the manifest's launcher routes a fresh install to onboarding, which shows
 * the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallShowsTheWelcomeScreen() {
        Activity screen = ProgramStart.launch();

        assertTrue(screen instanceof OnBoardingActivity);
        TextView login = screen.findViewById(R.id.login_button);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(screen.getString(R.string.onboard_welcome_login), login.getText().toString());
    }
}
