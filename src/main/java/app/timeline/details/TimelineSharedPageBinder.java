/*
 * Function reference to ViewTimelineSharedPageBinding.bind, so that the binding factory can be
 * passed around as a one-argument function; one shared INSTANCE is enough because the reference
 * holds no state.
 */
package app.timeline.details;

import android.view.View;

import com.quaranix.messenger.android.databinding.ViewTimelineSharedPageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineSharedPageBinder extends FunctionReferenceImpl implements Function1 {
	
	public static final TimelineSharedPageBinder INSTANCE = new TimelineSharedPageBinder();
	
	public TimelineSharedPageBinder() {
		super(1, ViewTimelineSharedPageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewTimelineSharedPageBinding;", 0);
	}
	
	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		// A null view is rejected with an exception before bind is reached.
		Intrinsics.checkNotNullParameter(view, "p0");
		return ViewTimelineSharedPageBinding.bind(view);
	}
	
}
