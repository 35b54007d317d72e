/*
 * Function reference to ActivityLanguageBinding.bind, shared through INSTANCE, for the language
 * screen. invoke throws on a null view; otherwise it returns the binding built on that view.
 */
package settings;

import android.view.View;

import kc.ActivityLanguageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageBinder extends FunctionReferenceImpl implements Function1 {
    public static final LanguageBinder INSTANCE = new LanguageBinder();

    public LanguageBinder() {
        // The strings given to the superclass describe the referenced method to Kotlin; invoke
        // calls bind directly instead.
        super(1, ActivityLanguageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityLanguageBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return ActivityLanguageBinding.bind(view);
    }
}
