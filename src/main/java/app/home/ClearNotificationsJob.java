package app.home;

import basics.ResultHolder;
import basics.Unit;

import continuations.Continuation;

import functions.CoroutineFunction;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendLambda;

import model.FileUpload;

import suspension.CoroutineSuspendedHolder;

public final class ClearNotificationsJob extends SuspendLambda implements CoroutineFunction {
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
        CoroutineSuspendedHolder.getCOROUTINE_SUSPENDED();
        ResultHolder.throwOnFailure(obj);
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
