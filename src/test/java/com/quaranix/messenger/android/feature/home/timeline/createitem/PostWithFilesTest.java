package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.openTimeline;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Writing a post with a photo and a file attached, from the timeline's create button back to the timeline and the
 * post's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PostWithFilesTest {

    private static final String POST = "The budget for next year, and the team photo.";

    @Test
    public void aPickedPhotoAndFileUploadAndGoWithThePost() throws Exception {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView feed = openTimeline(home);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        File photo = new File(home.getFilesDir(), "team-photo.png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        File document = new File(home.getFilesDir(), "budget-2026.csv");
        Files.writeString(document.toPath(), "quarter,amount\nQ1,1200\nQ2,1350\n");

        home.findViewById(R.id.float_action_button).performClick();
        idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        Activity composer = Robolectric.buildActivity(CreateTimelineItemActivity.class, opened).setup().get();
        // The composer opens on the picker of photos, which gives back the photo
        Intent photos = shadowOf(composer).getNextStartedActivity();
        assertEquals("image/*", photos.getType());
        shadowOf(composer).receiveResult(photos, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The file button opens the picker of files of any type
        composer.findViewById(R.id.file_button).performClick();
        Intent files = shadowOf(composer).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, files.getAction());
        assertEquals("*/*", files.getType());
        shadowOf(composer).receiveResult(files, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));

        RecyclerView attached = composer.findViewById(R.id.media_recycler_view);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return attached.getChildCount() == 2;
        });
        String shown = ProgramStart.describe(attached);
        assertTrue(shown, shown.contains("team-photo.png"));
        assertTrue(shown, shown.contains("budget-2026.csv"));

        // Both files upload while the user writes; a file still uploading would not go with the post
        waitFor(() -> uploadedFiles() == 2);
        ((EditText) composer.findViewById(R.id.post_text)).setText(POST);
        shadowOf(composer).clickMenuItem(R.id.menuPostTimelineItem);
        waitFor(composer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());

        // Back on the timeline, which shows the new post first; its details list the two files
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> feed.getChildCount() > 0 && POST.equals(((TextView) feed.getChildAt(0)
                .findViewById(R.id.shared_timeline_item_description)).getText().toString()));
        feed.getChildAt(0).performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        RecyclerView detailsFiles = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.preview_list);
        waitFor(() -> detailsFiles.getChildCount() == 2);
        String listed = ProgramStart.describe(detailsFiles);
        assertTrue(listed, listed.contains("team-photo.png"));
        assertTrue(listed, listed.contains("budget-2026.csv"));
    }

    /** How many files the app's upload table holds as uploaded: the composer shows no upload state of its own. */
    private static int uploadedFiles() {
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) ApplicationProvider.getApplicationContext())
                .generatedComponent();
        SupportSQLiteDatabase database = ((CoyoDatabase) component.databaseProvider.get()).getOpenHelper().getReadableDatabase();
        try (Cursor cursor = database.query("SELECT COUNT(*) FROM file_upload WHERE uploadState = 'UPLOADED'")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
