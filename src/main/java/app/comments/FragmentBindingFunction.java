package app.comments;

import android.view.View;

import databinding.FragmentSubCommentsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to FragmentSubCommentsBinding.bind(View).
public final class FragmentBindingFunction
extends FunctionReferenceImpl
implements Function1 {
   public static final FragmentBindingFunction INSTANCE = new FragmentBindingFunction();

   public FragmentBindingFunction() {
      // Arity 1; the name and signature strings identify the referenced bind method and must match
      // it.
      super(1, FragmentSubCommentsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentSubCommentsBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      View p0_ = (View)p0;
      // A null view fails here, before binding.
      Intrinsics.checkNotNullParameter(p0_, "p0");
      return FragmentSubCommentsBinding.bind(p0_);
   }
}
