package app.home;

import android.view.View;

import databinding.ActivityHomeBinding;

import functions.Predicate2;

import intrinsics.MethodReference;
import intrinsics.Preconditions;

public final class HomeBindFunction extends MethodReference implements Predicate2 {
    public static final HomeBindFunction instance = new HomeBindFunction();

    public HomeBindFunction() {
        super(1, ActivityHomeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityHomeBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Preconditions.checkNotNullParameter(view, "p0");
        return ActivityHomeBinding.bind(view);
    }
}
