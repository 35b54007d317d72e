/*
 * Singleton Kotlin function reference that turns an inflated fragment View into its
 * FragmentTimelineBinding by calling the generated static bind method.
 */
package app.timeline.ui;

import android.view.View;

import com.quaranix.messenger.android.databinding.FragmentTimelineBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimelineBindingFunction extends FunctionReferenceImpl implements Function1 {

    public static final TimelineBindingFunction INSTANCE = new TimelineBindingFunction();

    public TimelineBindingFunction() {
        super(1, FragmentTimelineBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentTimelineBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a View fails here with ClassCastException.
        View view = (View) obj;
        return FragmentTimelineBinding.bind(view);
    }
}
