package app.comments;

import android.view.View;

import databinding.ViewDetailScreenToolbarBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to ViewDetailScreenToolbarBinding.bind(View).
public final class ToolbarBindingFunction
extends FunctionReferenceImpl
implements Function1 {
   public static final ToolbarBindingFunction INSTANCE = new ToolbarBindingFunction();

   public ToolbarBindingFunction() {
      // Arity 1; the name and signature strings identify the referenced bind method and must stay
      // in step with it.
      super(1, ViewDetailScreenToolbarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/ViewDetailScreenToolbarBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      View p0_ = (View)p0;
      // A null view fails here, before binding.
      Intrinsics.checkNotNullParameter(p0_, "p0");
      return ViewDetailScreenToolbarBinding.bind(p0_);
   }
}
