/*
 * Wraps the static bind of the shared event details binding as a one-argument function, so code
 * that expects a View-to-binding function can reuse the single INSTANCE.
 */
package app.timeline.details;

import android.view.View;

import databinding.FragmentTimelineDetailsSharedEventBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SharedEventBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final SharedEventBindingFunction INSTANCE = new SharedEventBindingFunction();

    public SharedEventBindingFunction() {
        // Arity 1, the owning class, the method name and its JVM signature describe the referenced
        // function for Kotlin reflection and equality checks.
        super(1, FragmentTimelineDetailsSharedEventBinding.class,
                "bind",
                "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentTimelineDetailsSharedEventBinding;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails this cast, and a null fails the check below, before bind is
        // ever called.
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentTimelineDetailsSharedEventBinding.bind(view);
    }
}
