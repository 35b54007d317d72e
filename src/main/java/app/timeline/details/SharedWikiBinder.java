/*
 * Wraps the generated shared-wiki binding's static bind method as a one-argument function
 * reference. The reference is kept in one shared INSTANCE, so callers can turn a root view into
 * that binding without creating a new function object.
 */
package app.timeline.details;

import android.view.View;

import app.databinding.FragmentTimelineDetailsSharedWikiBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SharedWikiBinder extends FunctionReferenceImpl implements Function1 {
    public static final SharedWikiBinder INSTANCE = new SharedWikiBinder();

    public SharedWikiBinder() {
        super(1, FragmentTimelineDetailsSharedWikiBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentTimelineDetailsSharedWikiBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here with an exception naming parameter p0, before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentTimelineDetailsSharedWikiBinding.bind(view);
    }
}
