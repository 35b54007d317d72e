/*
 * Wraps the generated detail-screen toolbar binding's static bind method as a one-argument
 * function reference. One shared INSTANCE lets callers turn a toolbar view into its binding.
 */
package app.timeline.details;

import android.view.View;

import databinding.ViewDetailScreenToolbarBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBinder extends FunctionReferenceImpl implements Function1 {
    public static final ToolbarBinder INSTANCE = new ToolbarBinder();

    public ToolbarBinder() {
        super(1, ViewDetailScreenToolbarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewDetailScreenToolbarBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws here with the parameter name p0, so bind never receives null.
        Intrinsics.checkNotNullParameter(view, "p0");
        return ViewDetailScreenToolbarBinding.bind(view);
    }
}
