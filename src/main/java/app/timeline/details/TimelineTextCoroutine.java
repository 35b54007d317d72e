/*
 * Resolves the contacts mentioned in a timeline item's HTML content. The text is read through
 * wrapper, item, data and htmlContent in turn, and a null at any step gives an empty string.
 * Mention ids are extracted from that text, and the view model's contact repository result for
 * those ids is returned as the coroutine's value, without suspending.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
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

public final class TimelineTextCoroutine extends SuspendLambda implements Function2 {
    public final TimelineItemWrapper $holder;
    public final TimelineDetailsViewModel $model;

    public TimelineTextCoroutine(TimelineItemWrapper timelineItemWrapper, TimelineDetailsViewModel timelineDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$holder = timelineItemWrapper;
        this.$model = timelineDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimelineTextCoroutine(this.$holder, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimelineTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        TimelineItemWrapper timelineItemWrapper = this.$holder;
        TimelineItem timelineItem;
        TimelineData timelineData;
        // A missing link becomes "" rather than the word null, so a wrapper with no item makes the
        // extractor see an empty string.
        if (timelineItemWrapper == null || (timelineItem = timelineItemWrapper.item) == null || (timelineData = timelineItem.data) == null || (str = timelineData.htmlContent) == null) {
            str = "";
        }
        // The repository's return value is passed back as is, so its type is the coroutine's
        // result.
        return this.$model.contactRepository.getContactsByIds(DimensionsKt.extractMentions(str));
    }
}
