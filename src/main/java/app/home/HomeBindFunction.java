package app.home;

import android.view.View;

import databinding.ActivityHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final HomeBindFunction instance = new HomeBindFunction();

    public HomeBindFunction() {
        super(1, ActivityHomeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityHomeBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivityHomeBinding.bind(view);
    }
}
