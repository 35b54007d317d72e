package com.quaranix.messenger.android.feature.home.timeline.shareitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.BackendUser;
import com.quaranix.messenger.android.ComposeScreen;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.functions.Function0;

/**
 * Sharing a post of the feed with a colleague, who gets it in the chat with the sharer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareItemTest {

    @Test
    public void aPostSharedWithAColleagueArrivesInTheirChat() throws Exception {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView list = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.share_button).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareItemActivity.class.getName(), opened.getComponent().getClassName());
        String postId = opened.getStringExtra("shareable_post_id");

        Activity share = ProgramStart.follow(opened);
        View screen = share.getWindow().getDecorView();
        ComposeScreen.waitForText(screen, "John Roe");
        // Nothing is shared before a colleague is picked
        assertTrue(ComposeScreen.texts(screen).contains("Share"));
        tap(screen, "Share");
        assertFalse(ComposeScreen.texts(screen).contains("Shared."));

        tap(screen, "Erika Muster");
        tap(screen, "Share");
        ComposeScreen.waitForText(screen, "Shared.");
        assertTrue(ComposeScreen.texts(screen).contains("Shared."));
        String erikasMessages = new BackendUser("erika.muster", "Welcome-2026").get("messages?since=0");
        assertTrue(erikasMessages, erikasMessages.contains("/timeline/item/" + postId));
    }

    /**
     * Taps the entry showing text, as a user does: a row or button with its texts merged into it, as a screen
     * reader reads them.
     */
    private static void tap(View view, String text) {
        if (view instanceof ViewRootForTest composeRoot) {
            composeRoot.measureAndLayoutForTest();
            if (tap(composeRoot.getSemanticsOwner().getRootSemanticsNode(), text)) {
                SignIn.idle();
            }
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                tap(group.getChildAt(i), text);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean tap(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().equals(text)) {
                    ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                            .getAction().invoke();
                    return true;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tap(child, text)) {
                return true;
            }
        }
        return false;
    }
}
