package app.sharing;

import android.content.Intent;
import android.net.Uri;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import filesharing.FileSharingManager;
import kotlin.jvm.functions.Function1;

/**
 * Builds the intent that hands an attachment's file (given as a content uri) to another app: kind 0
 * views it, any other kind sends it.
 */
public final class IntentProvider implements Function1<Uri, Intent> {
    public final FileSharingManager manager;
    public final Attachment attachment;
    public final int kind;

    public IntentProvider(FileSharingManager manager, Attachment attachment, int kind) {
        this.manager = manager;
        this.attachment = attachment;
        this.kind = kind;
    }

    @Override
    public Intent invoke(Uri contentUri) {
        // The original mime type lets the system offer apps that can handle the file.
        String mimeType = attachment.fileInfo != null ? attachment.fileInfo : "*/*";
        Intent intent;
        if (kind == 0) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, mimeType);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        }
        return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
