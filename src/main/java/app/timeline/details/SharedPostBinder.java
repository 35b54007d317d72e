/*
 * Function reference to FragmentTimelineDetailsSharedPostBinding.bind, so that the binding factory
 * can be passed around as a one-argument function; one shared INSTANCE is enough because the
 * reference holds no state.
 */
package app.timeline.details;

import android.view.View;

import com.quaranix.messenger.android.databinding.FragmentTimelineDetailsSharedPostBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPostBinder extends FunctionReferenceImpl implements Function1 {
	
	public static final SharedPostBinder INSTANCE = new SharedPostBinder();
	
	public SharedPostBinder() {
		super(1, FragmentTimelineDetailsSharedPostBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentTimelineDetailsSharedPostBinding;", 0);
	}
	
	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		// A null view is rejected with an exception before bind is reached.
		Intrinsics.checkNotNullParameter(view, "p0");
		return FragmentTimelineDetailsSharedPostBinding.bind(view);
	}
	
}
