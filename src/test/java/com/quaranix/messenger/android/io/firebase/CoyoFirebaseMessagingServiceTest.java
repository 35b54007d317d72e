package com.quaranix.messenger.android.io.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import app.di.AppComponent;

import com.google.firebase.messaging.RemoteMessage;
import com.quaranix.messenger.android.io.api.CoyoApiInterface;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.launch.LaunchActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import storage.SharedPrefsStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push message handed to the service as the platform hands it shows a notification; tapping it starts the
 * launcher, which opens what the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class CoyoFirebaseMessagingServiceTest {

    private static final String CHANNEL_ID = "5b2e8c71-4d9a-4f3e-a6c2-9e1d7b3f5a40";
    private static final String BLOG_ARTICLE_ID = "222dea63-7b4f-5e22-ab07-55783f46d2f3";
    private static final String TIMELINE_ITEM_ID = "2d7a4c91-8e3b-4f60-a1d5-9c2e6b8f3a14";

    private final Application application = ApplicationProvider.getApplicationContext();

    /**
     * One sign-in for the whole walk: the token, then a push for each kind of target, each tapped in turn.
     */
    @Test
    public void aNewTokenIsRegisteredAndEachPushOpensWhatItNames() {
        SignIn.home();
        CoyoFirebaseMessagingService service = Robolectric.setupService(CoyoFirebaseMessagingService.class);
        service.onNewToken("token-of-this-device");

        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) application).generatedComponent();
        SharedPrefsStorage sharedPrefsStorage = (SharedPrefsStorage) component.sharedPrefsStorageProvider.get();
        assertEquals("token-of-this-device", sharedPrefsStorage.getPushToken());
        // The backend ends only the registration of a device it knows; it answers others with 404
        CoyoApiInterface api = (CoyoApiInterface) component.apiInterfaceProvider.get();
        boolean[] unregistered = {false};
        SignIn.waitFor(() -> unregistered[0] = api.unregisterDevice(sharedPrefsStorage.getClientId()).onErrorComplete().blockingGet() != null);
        assertTrue(unregistered[0]);

        Notification article = deliver("1", "BLOG_ARTICLE", "{\"params\":{\"id\":\"" + BLOG_ARTICLE_ID
                + "\",\"appId\":\"5b2e9f4c-8a1d-4e7b-b3c6-1f9d7a2e4c58\",\"senderId\":\"e7a1c4d8-9b3f-4ae5-9d86-2c5e7f1b4a29\"}}");
        Activity screen = tap(article, BlogArticlesActivity.class);
        assertTrue(screen.getClass().getName(), screen instanceof BlogArticlesActivity);
        assertTrue(screen.getIntent().getBooleanExtra("fromNotification", false));

        Notification item = deliver("2", "TIMELINE_ITEM", "{\"params\":{\"id\":\"" + TIMELINE_ITEM_ID + "\"}}");
        screen = tap(item, TimelineDetailsActivity.class);
        assertTrue(screen.getClass().getName(), screen instanceof TimelineDetailsActivity);
        assertEquals(TIMELINE_ITEM_ID, screen.getIntent().getStringExtra("timelineItemId"));

        Notification message = deliver("3", "CHANNEL_MESSAGE", "{\"params\":{\"id\":\"" + CHANNEL_ID + "\"}}");
        assertEquals("Erika Muster", message.extras.getString(Notification.EXTRA_TITLE));
        screen = tap(message, SingleChannelActivity.class);
        assertTrue(screen.getClass().getName(), screen instanceof SingleChannelActivity);
        assertEquals(CHANNEL_ID, screen.getIntent().getStringExtra("channelId"));
    }

    /** Hands the service a message with a notification part and the given data; returns what it shows. */
    private Notification deliver(String messageId, String eventType, String target) {
        Bundle message = new Bundle();
        message.putString("google.message_id", messageId);
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Erika Muster");
        message.putString("gcm.notification.body", "Yes, at three in the small room.");
        message.putString("eventType", eventType);
        if (target != null) {
            message.putString("target", target);
        }
        CoyoFirebaseMessagingService service = Robolectric.setupService(CoyoFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getAllNotifications().stream()
                .filter(shown -> CoyoFirebaseMessagingService.CHANNEL_ID.equals(shown.getChannelId()))
                .filter(shown -> eventType.equals(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("eventType")))
                .findFirst().orElseThrow();
    }

    /**
     * Taps the notification and follows the screens the launcher opens; when they don't end on a target screen, also
     * the one opened once data arrived.
     */
    private Activity tap(Notification notification, Class<? extends Activity> target) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = ProgramStart.follow(intent);
        if (target.isInstance(screen)) {
            return screen;
        }
        SignIn.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        return ProgramStart.follow(shadowOf(application).getNextStartedActivity());
    }
}
