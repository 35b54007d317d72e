/*
 * Continuation object for FileUploader.upload. It keeps the resumed result and a state counter,
 * and on resumption calls the static upload again with the owning uploader and itself so that call
 * can carry on.
 */
package app.realtime;

import model.FileUpload;
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class RequestContinuation extends ContinuationImpl {
    public final FileUploader service;
    public FileUploader parent;
    public FileUpload request;
    public Object result;
    public int state;

    public RequestContinuation(final FileUploader service, final Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) throws UnsuccessfulRequestException, UnsupportedEncodingException {
        this.result = result;
        // Marks state with its sign bit before re-entry; the three upload arguments go as null,
        // with this continuation last.
        this.state |= Integer.MIN_VALUE;
        return FileUploader.upload(this.service, null, null, null, this);
    }
}
