/*
 * Runs as a coroutine body that loads an attachment through the attachment DAO of the given
 * AttachmentDocs and returns the result. create copies the captured docs and attachment into a
 * fresh instance for each continuation, and invoke builds one and runs it at once. invokeSuspend
 * does the load without ever suspending.
 */
package app.attachment;

import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.views.AttachmentDocs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAttachmentCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentDocs docs;
    public final Attachment attachment;

    public LoadAttachmentCoroutine(AttachmentDocs attachmentDocs, Attachment attachment, Continuation continuation) {
        super(2, continuation);
        this.docs = attachmentDocs;
        this.attachment = attachment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAttachmentCoroutine(this.docs, this.attachment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadAttachmentCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in on resumption is rethrown before any loading takes place.
        ResultKt.throwOnFailure(obj);
        // load takes no continuation here, so it runs synchronously on the thread running the
        // coroutine.
        return this.docs.getAttachmentDao().load(this.attachment);
    }
}
