package app.home;

import android.view.View;

import com.quaranix.messenger.android.databinding.ViewHomeToolbarBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeToolbarBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final HomeToolbarBindFunction instance = new HomeToolbarBindFunction();

    public HomeToolbarBindFunction() {
        super(1, ViewHomeToolbarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewHomeToolbarBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ViewHomeToolbarBinding.bind(view);
    }
}
