/*
 * Singleton function reference to ActivitySearchBinding.bind: invoke casts its argument to a View,
 * throws on null, and returns the search screen binding for that view.
 */
package app.search;

import android.view.View;

import com.quaranix.messenger.android.databinding.ActivitySearchBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchActivityBindFunction extends FunctionReferenceImpl implements Function1 {
    public static final SearchActivityBindFunction INSTANCE = new SearchActivityBindFunction();

    public SearchActivityBindFunction() {
        // Arity, owner, name and JVM signature here identify the bind method being referenced.
        super(1, ActivitySearchBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivitySearchBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivitySearchBinding.bind(p0);
    }
}
