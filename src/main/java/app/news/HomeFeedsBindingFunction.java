/*
 * Wraps FragmentHomeFeedsBinding.bind as a one-argument Kotlin function that turns a View into its
 * home-feeds binding.
 */
package app.news;

import android.view.View;

import databinding.FragmentHomeFeedsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFeedsBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance, since the class keeps no state.
     */
    public static final HomeFeedsBindingFunction INSTANCE = new HomeFeedsBindingFunction();

    public HomeFeedsBindingFunction() {
        // Arity 1, the owner class, the name and the JVM signature identify the referenced bind
        // method for reflection and equality.
        super(1, FragmentHomeFeedsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentHomeFeedsBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        View p0_s = (View) p0;
        // A null view throws here, before bind is called.
        Intrinsics.checkNotNullParameter(p0_s, "p0");
        return FragmentHomeFeedsBinding.bind(p0_s);
    }
}
