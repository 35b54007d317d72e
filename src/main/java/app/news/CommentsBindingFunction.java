/*
 * Wraps FragmentCommentsBinding.bind as a one-argument Kotlin function, so that a View can be
 * turned into its comments binding.
 */
package app.news;

import android.view.View;

import databinding.FragmentCommentsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance, since the class holds no state.
     */
    public static final CommentsBindingFunction INSTANCE = new CommentsBindingFunction();

    public CommentsBindingFunction() {
        // Arity 1, the owner class, the name and the JVM signature describe the referenced bind
        // method for reflection and equality.
        super(1, FragmentCommentsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentCommentsBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        View p0_s = (View) p0;
        // Throws when the view is null, before bind is reached.
        Intrinsics.checkNotNullParameter(p0_s, "p0");
        return FragmentCommentsBinding.bind(p0_s);
    }
}
