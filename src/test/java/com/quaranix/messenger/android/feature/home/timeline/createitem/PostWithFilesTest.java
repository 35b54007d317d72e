package com.quaranix.messenger.android.feature.home.timeline.createitem;

import static com.quaranix.messenger.android.ShownViews.feedsTab;
import static com.quaranix.messenger.android.SignIn.idle;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Writing a post with a photo and a file attached, from the timeline's create button back to the timeline and the
 * post's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostWithFilesTest {

    private static final String POST = "The budget for next year, and the team photo.";

    private static final int PHOTO_COLOUR = 0xFF3366CC;

    @Test
    public void aPickedPhotoAndFileUploadAndGoWithThePost() throws Exception {
        FragmentActivity home = (FragmentActivity) SignIn.home();
        RecyclerView feed = feedsTab(home, "Timeline", R.id.recycler_view);
        waitFor(() -> feed.getAdapter() != null && feed.getChildCount() > 0);
        File photo = new File(home.getFilesDir(), "team-photo.png");
        Bitmap square = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        square.eraseColor(PHOTO_COLOUR);
        try (OutputStream out = new FileOutputStream(photo)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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

        // Back on the timeline, which shows the new post first; its details show the photo among the images and
        // list the other file
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> feed.getChildCount() > 0 && POST.equals(((TextView) feed.getChildAt(0)
                .findViewById(R.id.shared_timeline_item_description)).getText().toString()));
        feed.getChildAt(0).performClick();
        idle();
        Activity details = ProgramStart.follow(shadowOf(home).getNextStartedActivity());
        View images = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.previews);
        RecyclerView detailsFiles = details.findViewById(R.id.detailsFragmentContainer).findViewById(R.id.preview_list);
        waitFor(() -> detailsFiles.getChildCount() == 1 && shown(image(images)) instanceof BitmapDrawable);
        String listed = ProgramStart.describe(detailsFiles);
        assertTrue(listed, listed.contains("budget-2026.csv"));
        assertFalse(listed, listed.contains("team-photo.png"));
        Bitmap photoShown = ((BitmapDrawable) shown(image(images))).getBitmap();
        assertEquals(PHOTO_COLOUR, photoShown.getPixel(photoShown.getWidth() / 2, photoShown.getHeight() / 2));
    }

    /** The first image shown in view, null while there is none. */
    private static ImageView image(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView image = image(((ViewGroup) view).getChildAt(i));
                if (image != null) {
                    return image;
                }
            }
        }
        return null;
    }

    /** The image the view shows once its fade-in is over, null for no view. */
    private static Drawable shown(ImageView view) {
        Drawable drawable = view == null ? null : view.getDrawable();
        if (drawable instanceof TransitionDrawable transition) {
            return transition.getDrawable(transition.getNumberOfLayers() - 1);
        }
        return drawable;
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
