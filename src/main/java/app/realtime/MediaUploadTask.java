/*
 * Abstract OkHttp request body that reports a fixed media type. It also carries a progress holder,
 * given 0.0f at construction, and a cancellation flag.
 */
package app.realtime;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class MediaUploadTask extends RequestBody {
    /**
     * An AtomicBoolean, so one thread can set the flag and another can read it without locking; it
     * starts false.
     */
    public final AtomicBoolean cancelled;
    public final androidx.lifecycle.t0_2 progress;
    public final MediaType mediaType;
    
    public MediaUploadTask(final MediaType mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        super();
        this.mediaType = mediaType;
        this.progress = new androidx.lifecycle.t0_2();
        final Float value = 0.0f;
        this.progress.j(value);
        final AtomicBoolean cancelled = new AtomicBoolean();
        cancelled.set(false);
        this.cancelled = cancelled;
    }
    
    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }
}
