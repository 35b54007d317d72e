package app.home;

import androidx.lifecycle.t0_2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.FileUpload;

import predicates.MatchPredicate;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RemoveNotificationJob extends SuspendLambda implements Function2 {
    public final FileUpload notification;
    public final ResolvedAttachments viewModel;

    public RemoveNotificationJob(ResolvedAttachments resolvedAttachments, FileUpload notification, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resolvedAttachments;
        this.notification = notification;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveNotificationJob(this.viewModel, this.notification, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveNotificationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ResolvedAttachments resolvedAttachments = this.viewModel;
        t0_2 attachments = resolvedAttachments.attachments;
        ArrayList arrayList = (ArrayList) attachments.d();
        FileUpload notification = this.notification;
        if (arrayList != null) {
            CollectionsKt.removeAll(arrayList, new MatchPredicate(notification, 29));
        } else {
            arrayList = null;
        }
        attachments.j(arrayList);
        resolvedAttachments.uploadRemover.remove(notification);
        return Unit.INSTANCE;
    }
}
