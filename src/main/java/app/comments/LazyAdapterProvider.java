package app.comments;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import attachment.AttachmentUploadsLayout;

import kotlin.Unit;

import clicks.ClickObserver;

import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;

import androidx.lifecycle.LifecycleOwner;

import app.di.ChatListFactory;
import app.di.NotificationManagerFactory;
import app.di.SearchPresenterFactory;

import app.links.DimensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import search.SearchParams;

import kotlin.reflect.KProperty;

// Lazy initializers of SubCommentsFragment, selected by caseIndex.
public final class LazyAdapterProvider implements Function0 {
   /**
    * caseIndex picks the initializer; 2 and 3 share one, and any value above 6 registers a state
    * observer.
    */
   public final int caseIndex;
   public final SubCommentsFragment fragment;

   public LazyAdapterProvider(SubCommentsFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (caseIndex) {
         case 0: {
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            // requireContext throws unless the fragment is attached, so run these initializers
            // only while it is attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LinearLayoutManager manager = new SmootherScrollingLinearLayoutManager(context, 0, true, true, 10);
            manager.o1(true);
            return manager;
         }
         case 1: {
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            Context ctx = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
            return (new AttachmentUploadsLayout(ctx));
         }
         case 2:
         case 3: {
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            SearchPresenterFactory factory = fragment.commentsAdapterFactory;
            if (factory == null) {
               // This call always throws, so the null assignment after it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("commentsAdapterFactory");
               factory = null;
            }

            // Spacing of 2 converted to pixels by toPx.
            int spacing = DimensionsKt.toPx(2);
            // The fragment itself fills every callback role.
            return factory.createSearchPresenter(fragment, fragment, fragment, fragment, fragment, fragment, new SearchParams(spacing, true, 0), fragment);
         }
         case 4: {
            ChatListFactory factory = fragment.attachmentUploadsAdapterFactory;
            ChatListFactory chatListFactory = null;
            if (factory != null) {
               chatListFactory = factory;
            } else {
               // Always throws, so the createChatList call below never sees null.
               Intrinsics.throwUninitializedPropertyAccessException("attachmentUploadsAdapterFactory");
            }

            return chatListFactory.createChatList(fragment, fragment);
         }
         case 5: {
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            fragment.requireContext();
            // requireContext runs only for its attached check; the manager is built without the
            // context.
            return (new LinearLayoutManager(0, false));
         }
         case 6: {
            NotificationManagerFactory mentionPresenter = null;
            NotificationManagerFactory factory = fragment.contactPresenterFactory;
            if (factory != null) {
               mentionPresenter = factory;
            } else {
               // Always throws, so mentionPresenter is non-null past this point.
               Intrinsics.throwUninitializedPropertyAccessException("contactPresenterFactory");
            }

            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            return mentionPresenter.createNotificationManager(context, fragment);
         }
         default: {
            KProperty[] arr = SubCommentsFragment.delegatedProperties;
            // Unlike the other cases this returns Unit; its effect is the observer registered on
            // the view-model state, tied to the owner from e0.
            LiveData liveData = fragment.getViewModel().state;
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            SubCommentsHandler handler = new SubCommentsHandler(fragment, 9);
            liveData.f(owner, new ClickObserver(18, handler));
            return Unit.INSTANCE;
         }
      }
   }
}
