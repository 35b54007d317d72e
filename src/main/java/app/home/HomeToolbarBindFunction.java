package app.home;

import android.view.View;

import databinding.ViewHomeToolbarBinding;

import functions.Predicate2;

import intrinsics.MethodReference;
import intrinsics.Preconditions;

public final class HomeToolbarBindFunction extends MethodReference implements Predicate2 {
    public static final HomeToolbarBindFunction instance = new HomeToolbarBindFunction();

    public HomeToolbarBindFunction() {
        super(1, ViewHomeToolbarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewHomeToolbarBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Preconditions.checkNotNullParameter(view, "p0");
        return ViewHomeToolbarBinding.bind(view);
    }
}
