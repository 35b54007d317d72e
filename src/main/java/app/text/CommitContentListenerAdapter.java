package app.text;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.jvm.functions.Function1;

/**
 * Passes the uri of content that the keyboard commits (an image, a GIF) to a handler, after asking
 * for read access to it when the keyboard offers that. kind is the number the call site was given.
 */
public final class CommitContentListenerAdapter implements InputConnectionCompat.OnCommitContentListener {
    public final int kind;
    public final Function1 handler;

    public CommitContentListenerAdapter(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception exception) {
                return false;
            }
        }
        handler.invoke(inputContentInfo.getContentUri());
        return true;
    }
}
