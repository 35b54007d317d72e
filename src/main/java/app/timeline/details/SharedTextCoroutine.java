/*
 * Finds the contacts mentioned in a timeline item's own text together with the text of the post it
 * shares. Both texts are read through null-checked chains from the wrapper and joined with a
 * space. Mention ids are extracted from the joined text, and the view model's contact repository
 * lookup for those ids becomes the coroutine's result. The body runs without suspending.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;

import app.links.DimensionsKt;
import app.model.TimelineItem;
import app.model.TimelineItemWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SharedTextCoroutine extends SuspendLambda implements Function2 {
    public final TimelineItemWrapper $holder;
    public final TimelineDetailsViewModel $model;

    public SharedTextCoroutine(TimelineItemWrapper timelineItemWrapper, TimelineDetailsViewModel timelineDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$holder = timelineItemWrapper;
        this.$model = timelineDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SharedTextCoroutine(this.$holder, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SharedTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        TimelineItemWrapper timelineItemWrapper = this.$holder;
        String str2 = null;
        TimelineItem timelineItem;
        TimelineData timelineData;
        // A null wrapper, item or data at any step leaves str null rather than failing.
        if (timelineItemWrapper != null && (timelineItem = timelineItemWrapper.item) != null && (timelineData = timelineItem.data) != null) {
            str = timelineData.text;
        } else {
            str = null;
        }
        // The shared text comes from the relevant share's data; a missing share or share data
        // leaves str2 null.
        if (timelineItemWrapper != null) {
            TimelineItem timelineItem2 = timelineItemWrapper.item;
            if (timelineItem2 != null) {
                RelevantShareResponse relevantShare = timelineItem2.relevantShare;
                if (relevantShare != null) {
                    TimelineData shareData = relevantShare.getData();
                    if (shareData != null) {
                        str2 = shareData.text;
                    }
                }
            }
        }
        // Java concatenation turns a null part into the word "null": text "hi" with no share gives
        // "hi null" to the extractor, and two null parts give "null null".
        return this.$model.contactRepository.getContactsByIds(DimensionsKt.extractMentions(str + " " + str2));
    }
}
