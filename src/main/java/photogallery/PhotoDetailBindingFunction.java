/*
 * Wraps ActivityPhotoDetailBinding.bind as a Function1 from View to binding, with one shared
 * INSTANCE. The constructor records the target's name and JVM signature for Kotlin reflection, and
 * invoke throws on a null view before binding.
 */
package photogallery;

import android.view.View;

import com.quaranix.messenger.android.databinding.ActivityPhotoDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoDetailBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final PhotoDetailBindingFunction INSTANCE = new PhotoDetailBindingFunction();

    public PhotoDetailBindingFunction() {
        super(1, ActivityPhotoDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ActivityPhotoDetailBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityPhotoDetailBinding.bind(p0);
    }
}
