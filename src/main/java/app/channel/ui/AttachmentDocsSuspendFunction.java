/*
 * Coroutine body that subscribes an AudioAttachmentView's observer to the transfer-state LiveData
 * of one attachment. invoke builds a fresh instance through create and runs invokeSuspend on it
 * directly with Unit. invokeSuspend has no suspension point, so the whole body finishes in that
 * single call.
 */
package app.channel.ui;

import com.quaranix.messenger.android.io.persistence.data.Attachment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AttachmentDocsSuspendFunction extends SuspendLambda implements Function2 {
    public final AudioAttachmentView owner;
    public final Attachment attachment;

    public AttachmentDocsSuspendFunction(AudioAttachmentView audioAttachmentView, Attachment attachment, Continuation resultSource) {
        this.owner = audioAttachmentView;
        this.attachment = attachment;
        super(2, resultSource);
    }

    @Override
    public final Continuation create(Object obj, Continuation resultSource) {
        return new AttachmentDocsSuspendFunction(this.owner, this.attachment, resultSource);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AttachmentDocsSuspendFunction function = (AttachmentDocsSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit local = Unit.INSTANCE;
        function.invokeSuspend(local);
        return local;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any observer is registered.
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.LiveData attachmentLiveData = this.owner.fileTransferManager.getTransferState(this.attachment);
        // Observation is bound to the owner's lifecycleOwner, so LiveData delivers to
        // downloadStateObserver only while that owner is active and drops the observer once it is
        // destroyed; observe must run on the main thread.
        attachmentLiveData.observe(this.owner.lifecycleOwner, this.owner.downloadStateObserver);
        this.owner.attachmentLiveData = attachmentLiveData;
        return Unit.INSTANCE;
    }
}
