/*
 * Singleton function reference to FragmentMenuNavigationsBinding.bind: invoke casts its argument
 * to a View, throws if it is null, and returns the binding built from that view.
 */
package app.menu;

import android.view.View;

import com.quaranix.messenger.android.databinding.FragmentMenuNavigationsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MenuNavigationsBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final MenuNavigationsBindFunction INSTANCE = new MenuNavigationsBindFunction();

    public MenuNavigationsBindFunction() {
        // Arity 1, owning class, method name, JVM signature and flags 0 describe which method this
        // reference stands for.
        super(1, FragmentMenuNavigationsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentMenuNavigationsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentMenuNavigationsBinding.bind(p0);
    }
}
