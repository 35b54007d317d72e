package app.views;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click that ends a voice recording. Kind 0 (the cancel text) ends it without sending the message;
 * any other kind (the stop button) sends it. The handler receives whether the recording is kept
 * unsent.
 */
public final class RecordingClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 handler;

    public RecordingClickListener(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.invoke(kind == 0);
    }
}
