/*
 * Wraps the generated activity binding's static bind method as a one-argument function reference.
 * One shared INSTANCE lets callers turn the activity's root view into its binding object.
 */
package app.timeline.details;

import android.view.View;

import com.quaranix.messenger.android.databinding.ActivityTimelineDetailsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineDetailsBinder extends FunctionReferenceImpl implements Function1 {
    public static final TimelineDetailsBinder INSTANCE = new TimelineDetailsBinder();

    public TimelineDetailsBinder() {
        super(1, ActivityTimelineDetailsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityTimelineDetailsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Rejects a null view with an exception naming parameter p0 before binding.
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivityTimelineDetailsBinding.bind(view);
    }
}
