package app.home;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.FileUpload;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClearNotificationsJob extends SuspendLambda implements Function2 {
    public final ResolvedAttachments viewModel;

    public ClearNotificationsJob(ResolvedAttachments resolvedAttachments, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resolvedAttachments;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearNotificationsJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearNotificationsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ResolvedAttachments resolvedAttachments = this.viewModel;
        ArrayList arrayList = (ArrayList) resolvedAttachments.attachments.d();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                resolvedAttachments.uploadRemover.remove((FileUpload) it.next());
            }
        }
        resolvedAttachments.attachments.j(new ArrayList());
        return Unit.INSTANCE;
    }
}
