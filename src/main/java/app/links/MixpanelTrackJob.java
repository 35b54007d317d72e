/*
 * Coroutine body that sends one analytics event through the AnalyticsTracker's client and then
 * flushes that client. create copies the captured event name, properties and tracker into a fresh
 * instance bound to the given continuation, and invoke runs that copy, so each launch works on its
 * own instance. The body has no suspension point: it runs to completion in one call and returns
 * Unit.
 */
package app.links;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import nx.Logger;
import kotlin.jvm.functions.Function2;
import un.MixpanelClient;

public final class MixpanelTrackJob extends SuspendLambda implements Function2 {
    public final JSONObject $properties;
    public final AnalyticsTracker this$0;
    public final String $eventName;

    public MixpanelTrackJob(JSONObject properties, AnalyticsTracker apiImpl, String eventName, Continuation continuation) {
        super(2, continuation);
        this.$properties = properties;
        this.this$0 = apiImpl;
        this.$eventName = eventName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MixpanelTrackJob(this.$properties, this.this$0, this.$eventName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MixpanelTrackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result carries a failure, before any tracking happens.
        ResultKt.throwOnFailure(obj);
        try {
            if (this.$properties != null) {
                // Only the path with properties logs the event at debug level.
                Logger.tree.debug("Mixpanel event: " + this.$eventName + " with properties: " + this.$properties);
                MixpanelClient mixpanelAPI = this.this$0.mixpanelAPI;
                if (!mixpanelAPI.isTrackingDisabled()) {
                    mixpanelAPI.trackEvent(this.$eventName, this.$properties, false);
                }
            } else {
                MixpanelClient mixpanelAPI2 = this.this$0.mixpanelAPI;
                if (!mixpanelAPI2.isTrackingDisabled()) {
                    if (!mixpanelAPI2.isTrackingDisabled()) {
                        mixpanelAPI2.trackEvent(this.$eventName, null, false);
                    }
                }
            }
            // Flush runs on both paths, even when tracking is disabled and nothing was sent here.
            this.this$0.mixpanelAPI.flush();
        } catch (Exception e) {
            // Any Exception from logging, tracking or flushing is logged rather than thrown, so
            // the coroutine still completes normally.
            Logger.tree.error(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
