package app.home;

import android.view.View;

import com.quaranix.messenger.android.databinding.ActivityOtherAppsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OtherAppsBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final OtherAppsBindFunction instance = new OtherAppsBindFunction();

    public OtherAppsBindFunction() {
        super(1, ActivityOtherAppsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityOtherAppsBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivityOtherAppsBinding.bind(view);
    }
}
