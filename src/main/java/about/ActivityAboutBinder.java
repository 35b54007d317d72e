/*
 * Function reference to ActivityAboutBinding.bind with arity one, shared through INSTANCE. invoke
 * throws on a null view; otherwise it returns the binding for that view's hierarchy.
 */
package about;

import android.view.View;

import kc.ActivityAboutBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAboutBinder extends FunctionReferenceImpl implements Function1 {
    public static final ActivityAboutBinder INSTANCE = new ActivityAboutBinder();

    public ActivityAboutBinder() {
        // The name and signature strings only describe the referenced method to Kotlin; invoke
        // does not use them and calls bind directly.
        super(1, ActivityAboutBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityAboutBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivityAboutBinding.bind(view);
    }
}
