package com.quaranix.messenger.android.feature.feedbackreminder;

import static com.quaranix.messenger.android.SignIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.TestWorkerBuilder;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;

import java.io.File;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback culture cards, opened from the feedback reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackCultureCardsTest {

    @Test
    public void theReminderOpensTheCardsAndAPickedCardIsSharedIntoTheChats() {
        SignIn.home();
        Context context = ApplicationProvider.getApplicationContext();
        TestWorkerBuilder.from(context, FeedbackReminderWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
        Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();

        Activity cards = Robolectric.buildActivity(FeedbackCultureCardsActivity.class, opened).setup().visible().get();
        idle();
        RecyclerView list = cards.findViewById(R.id.cards);
        assertEquals(4, list.getChildCount());
        TextView card = (TextView) list.getChildAt(1);
        assertEquals("Well done!", card.getText().toString());
        card.performClick();

        Intent shared = shadowOf(cards).getNextStartedActivity();
        assertEquals(ShareReceiverActivity.class.getName(), shared.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        File image = new File(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("well_done.png", image.getName());
        assertTrue(BitmapFactory.decodeFile(image.getPath()).getWidth() > 0);
    }
}
