package com.quaranix.messenger.android.feature.contactdetails.report;

import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reporting a colleague from their profile's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUserTest {

    @Test
    public void aColleagueIsReportedFromTheirProfileWithAReasonAndNotWithoutOne() {
        Activity home = SignIn.home();
        home.findViewById(103).performClick();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = home.findViewById(R.id.contact_list)) != null && list[0].getChildCount() > 0);
        for (int i = 0; i < list[0].getChildCount(); i++) {
            TextView name = list[0].getChildAt(i).findViewById(android.R.id.text1);
            if (name.getText().toString().equals("Erika Muster")) {
                list[0].getChildAt(i).performClick();
            }
        }
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        shadowOf(details).clickMenuItem(R.id.action_report_user);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(ReportUserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c4e9a1f7-2d6b-4b83-9f0e-5a7d3c1b8e26", opened.getStringExtra("userId"));

        Activity report = ProgramStart.follow(opened);
        EditText reason = report.findViewById(R.id.reason);
        reason.setText("  ");
        report.findViewById(R.id.submit).performClick();
        idle();
        assertNotNull(reason.getError());
        assertFalse(report.isFinishing());

        reason.setText("Sends me advertising in every chat.");
        report.findViewById(R.id.submit).performClick();
        waitFor(report::isFinishing);
    }
}
