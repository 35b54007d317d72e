package app.base;

import android.media.MediaRecorder;

import kotlin.jvm.functions.Function0;

/**
 * Creates an object a screen builds lazily; kind says which. Kind 9 is the recorder of voice
 * messages.
 */
public final class BaseLazyProvider implements Function0<Object> {
    public final int kind;

    public BaseLazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return new MediaRecorder();
        }
        throw new IllegalArgumentException("No lazy value of kind " + kind);
    }
}
