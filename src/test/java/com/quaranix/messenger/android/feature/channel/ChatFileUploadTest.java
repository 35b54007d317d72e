package com.quaranix.messenger.android.feature.channel;

import static com.quaranix.messenger.android.ShownViews.openChat;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static com.quaranix.messenger.android.SignIn.waitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.CoyoApplication;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.ShownViews;
import com.quaranix.messenger.android.SignIn;
import com.quaranix.messenger.android.io.network.FileTransferWorker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A file picked in a chat: it uploads while the user writes, and goes with the next message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFileUploadTest {

    private final CoyoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void aPickedDocumentUploadsThroughTheFileTransferAndShowsWithTheMessageSent() throws Exception {
        Activity chat = chatWithPickedDocument();

        // The transfer waits for a network, then sends the file
        waitFor(() -> !transfers().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(application).setAllConstraintsMet(transfers().get(0).getId());
        waitFor(() -> transfers().get(0).getState() == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, transfers().get(0).getState());
        RecyclerView uploads = chat.findViewById(R.id.reply_list);
        waitWithClock(() -> ProgramStart.describe(uploads).contains("budget-2026.csv"));
        assertTrue(ProgramStart.describe(uploads), ProgramStart.describe(uploads).contains("budget-2026.csv"));

        ((EditText) chat.findViewById(R.id.message_input)).setText("The budget for next year.");
        chat.findViewById(R.id.send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        scrollUntilShown(messages, "budget-2026.csv");
        String shown = ProgramStart.describe(messages);
        assertTrue(shown, shown.contains("The budget for next year."));
        assertTrue(shown, shown.contains("budget-2026.csv"));
    }

    @Test
    public void aDismissedUploadDoesNotGoWithTheMessage() throws Exception {
        Activity chat = chatWithPickedDocument();
        RecyclerView uploads = chat.findViewById(R.id.reply_list);
        waitWithClock(() -> uploads.getChildCount() == 1);

        uploads.getChildAt(0).findViewById(R.id.file_upload_dismiss).performClick();
        waitWithClock(() -> uploads.getVisibility() == View.GONE);
        assertEquals(View.GONE, uploads.getVisibility());

        ((EditText) chat.findViewById(R.id.message_input)).setText("Never mind the budget.");
        chat.findViewById(R.id.send_button).performClick();
        RecyclerView messages = chat.findViewById(R.id.message_list);
        scrollUntilShown(messages, "Never mind the budget.");
        View sent = (View) ShownViews.text(messages, "Never mind the budget.").getParent();
        assertFalse(ProgramStart.describe(sent), ProgramStart.describe(sent).contains("budget-2026.csv"));
    }

    @Test
    public void aFileOverOneGibibyteIsRefusedWithADialogAndNotUploaded() throws Exception {
        Robolectric.setupContentProvider(LargeFileProvider.class, LargeFileProvider.AUTHORITY);
        Activity chat = chatWithPicked(Uri.parse("content://" + LargeFileProvider.AUTHORITY + "/holiday.mp4"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        String shown = ProgramStart.describe(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(chat.getString(R.string.file_upload_size_error_title)));
        assertTrue(transfers().isEmpty());
    }

    @Test
    public void aPickedPhotoShowsInTheUploadsWithItsPreviewOnceUploaded() throws Exception {
        Robolectric.setupContentProvider(PhotoProvider.class, PhotoProvider.AUTHORITY);
        Activity chat = chatWithPicked(Uri.parse("content://" + PhotoProvider.AUTHORITY + "/holiday.png"));
        waitFor(() -> !transfers().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(application).setAllConstraintsMet(transfers().get(0).getId());
        waitFor(() -> transfers().get(0).getState() == WorkInfo.State.SUCCEEDED);

        RecyclerView uploads = chat.findViewById(R.id.reply_list);
        waitWithClock(() -> ProgramStart.describe(uploads).contains("#image_upload_preview"));
        assertTrue(ProgramStart.describe(uploads), ProgramStart.describe(uploads).contains("#image_upload_preview"));
        uploads.getChildAt(0).findViewById(R.id.image_upload_dismiss_button).performClick();
        waitWithClock(() -> uploads.getVisibility() == View.GONE);
        assertEquals(View.GONE, uploads.getVisibility());
    }

    /**
     * Waits until the messages show text. The screen has room for three messages, and an earlier test's message may
     * take one: each look that misses it scrolls to the next message, and a look that finds it scrolls no more.
     */
    private static void scrollUntilShown(RecyclerView messages, String text) {
        int[] next = {0};
        waitFor(() -> {
            if (ProgramStart.describe(messages).contains(text)) {
                return true;
            }
            messages.scrollToPosition(next[0]++ % messages.getAdapter().getItemCount());
            return false;
        });
    }

    /** The chat "Review team" of the signed-in user, with a document picked to send. */
    private Activity chatWithPickedDocument() throws Exception {
        File document = new File(application.getFilesDir(), "budget-2026.csv");
        Files.writeString(document.toPath(), "quarter,amount\nQ1,1200\nQ2,1350\n");
        return chatWithPicked(Uri.fromFile(document));
    }

    /** The chat "Review team" of the signed-in user, with the file at uri picked in the document picker. */
    private Activity chatWithPicked(Uri uri) {
        Activity home = SignIn.home();
        WorkManagerTestInitHelper.initializeTestWorkManager(application, new Configuration.Builder()
                .setWorkerFactory(application.getWorkManagerConfiguration().getWorkerFactory())
                .setExecutor(new SynchronousExecutor())
                .build());
        Activity chat = openChat(home, "Review team");

        chat.findViewById(R.id.document_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return chat;
    }

    /** Waits as waitFor does, with the screen's clock running on: the upload strip shows changes 150 ms late. */
    private List<WorkInfo> transfers() {
        try {
            return WorkManager.getInstance(application).getWorkInfosForUniqueWork(FileTransferWorker.TAG).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A photo provider whose every file is a small PNG photo. */
    public static final class PhotoProvider extends ReadOnlyProvider {
        static final String AUTHORITY = "com.example.photos";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(Arrays.stream(projection)
                    .map(column -> column.equals(OpenableColumns.SIZE) ? (Object) 8L : uri.getLastPathSegment()).toArray());
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File photo = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            try {
                Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    /** A document provider whose every file is 2 GiB large. */
    public static final class LargeFileProvider extends ReadOnlyProvider {
        static final String AUTHORITY = "com.example.documents";

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.SIZE});
            cursor.addRow(new Object[] {2L << 30});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }
    }

    /** A provider that test files are only read from. */
    abstract static class ReadOnlyProvider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
