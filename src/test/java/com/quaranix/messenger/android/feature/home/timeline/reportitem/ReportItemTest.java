package com.quaranix.messenger.android.feature.home.timeline.reportitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reporting a timeline post from its options, and which answers count as reported.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportItemTest {

    @Test
    public void aPostIsReportedWithAReasonAndNotWithoutOne() {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);

        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).findViewById(R.id.more_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog options = ShadowDialog.getLatestDialog();
        // Someone else's post: it can be reported, not deleted.
        assertEquals(View.GONE, options.findViewById(R.id.delete_comment).getVisibility());
        options.findViewById(R.id.report_comment).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportItemActivity.class.getName(), opened.getComponent().getClassName());

        Activity report = ProgramStart.follow(opened);
        View submit = report.findViewById(R.id.submit);
        EditText reason = report.findViewById(R.id.reason);
        // The form says what to type, what the box does and what sends
        assertEquals("Why do you report this post?", reason.getHint().toString());
        assertEquals("Report anonymously", ((TextView) report.findViewById(R.id.option_checkbox)).getText().toString());
        assertEquals("Report", ((TextView) submit).getText().toString());
        reason.setText("   ");
        assertFalse(submit.isEnabled());
        submit.performClick();
        idle();
        assertFalse(report.isFinishing());

        reason.setText("Contains a customer's phone number.");
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(report::isFinishing);
        assertTrue(report.isFinishing());
    }

    @Test
    public void onlyCreatedCountsAsReported() {
        Activity home = SignIn.home();
        ReportItemActivity report = (ReportItemActivity) ProgramStart.follow(new Intent(home, ReportItemActivity.class)
                .putExtra("itemId", "9c1e3a57-5c7e-4c97-b8d1-7e9a3c5f1da5"));
        ReportItemViewModel viewModel = report.getViewModel();
        viewModel.handleReportResponse(Response.success(200, null));
        idle();
        assertEquals(false, viewModel.getReportSuccess().getValue());
        viewModel.handleReportResponse(Response.error(400, ResponseBody.create("{}", MediaType.get("application/json"))));
        idle();
        assertEquals(false, viewModel.getReportSuccess().getValue());
        viewModel.handleReportResponse(null);
        idle();
        assertEquals(false, viewModel.getReportSuccess().getValue());
        viewModel.handleReportResponse(Response.success(201, null));
        idle();
        assertEquals(true, viewModel.getReportSuccess().getValue());
    }
}
