package app.home;

import android.view.View;

import databinding.ActivityOtherAppsBinding;

import functions.Predicate2;

import intrinsics.MethodReference;
import intrinsics.Preconditions;

public final class OtherAppsBindFunction extends MethodReference implements Predicate2 {
    public static final OtherAppsBindFunction instance = new OtherAppsBindFunction();

    public OtherAppsBindFunction() {
        super(1, ActivityOtherAppsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityOtherAppsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Preconditions.checkNotNullParameter(view, "p0");
        return ActivityOtherAppsBinding.bind(view);
    }
}
