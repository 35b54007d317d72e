/*
 * Supplies the CommentsFragment's lazily created objects and two setup actions from one Function0
 * class, choosing the branch by the kind given at construction. Kinds 0 to 4 return a layout
 * manager, a chat list, a second layout manager, a search presenter and a notification manager.
 * Kind 5 marks the list as scrolled to the bottom, and any other kind starts observing the view
 * model's comment events. The branches read fields injected into the fragment, so they must run
 * after injection, and branches that use the context or view lifecycle must run while the fragment
 * is attached.
 */
package app.news;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.di.ChatListFactory;
import app.di.NotificationManagerFactory;
import app.di.SearchPresenterFactory;
import app.links.DimensionsKt;
import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;
import decoration.SpacingDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import observers.FunctionObserver;

public final class CommentsLazyFactory implements Function0 {
    /**
     * Selects the branch in invoke; every value above 5 reaches the default branch.
     */
    public final int kind;
    public final CommentsFragment fragment;

    public CommentsLazyFactory(CommentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Each kind lazily builds one of the fragment's dependencies or runs one of its setup steps.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        NotificationManagerFactory notificationManagerFactory = null;
        ChatListFactory chatListFactory = null;
        CommentsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] delegatedProperties = CommentsFragment.delegatedProperties;
                // requireContext is called only for its check: it throws IllegalStateException
                // when the fragment is not attached, and its value is not used.
                fragment.requireContext();
                return new LinearLayoutManager(0, false);
            }
            case 1: {
                ChatListFactory factory = fragment.attachmentUploadsAdapterFactory;
                if (factory != null) {
                    chatListFactory = factory;
                } else {
                    // An unset factory throws UninitializedPropertyAccessException here, so the
                    // null local is never dereferenced below.
                    Intrinsics.throwUninitializedPropertyAccessException("attachmentUploadsAdapterFactory");
                }
                // The fragment is passed for both parameters.
                return chatListFactory.createChatList(fragment, fragment);
            }
            case 2: {
                KProperty[] delegatedProperties = CommentsFragment.delegatedProperties;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                LinearLayoutManager manager = new SmootherScrollingLinearLayoutManager(context, 0, true, true, 10);
                // o1 is called with true before the manager is returned.
                manager.o1(true);
                return manager;
            }
            case 3: {
                SearchPresenterFactory searchPresenterFactory = fragment.commentsAdapterFactory;
                // Same guard as kind 1: an unset commentsAdapterFactory throws before it is used.
                if (searchPresenterFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commentsAdapterFactory");
                    searchPresenterFactory = null;
                }
                // A 2 dp gap, converted to pixels, for the list's spacing decoration.
                int p = DimensionsKt.toPx(2);
                // The fragment fills seven of the eight arguments, and only the decoration
                // differs.
                return searchPresenterFactory.createSearchPresenter(fragment, fragment, fragment, fragment, fragment, fragment, new SpacingDecoration(p, true, 0), fragment);
            }
            case 4: {
                NotificationManagerFactory contactPresenterFactory = fragment.contactPresenterFactory;
                if (contactPresenterFactory != null) {
                    notificationManagerFactory = contactPresenterFactory;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contactPresenterFactory");
                }
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return notificationManagerFactory.createNotificationManager(context, fragment);
            }
            case 5: {
                // Returns Unit, so callers of this kind use it only for the side effect.
                fragment.isScrolledToBottom = true;
                return unit;
            }
            default: {
                KProperty[] delegatedProperties = CommentsFragment.delegatedProperties;
                LiveData liveData = fragment.getViewModel().commentEvents;
                // getViewLifecycleOwner throws IllegalStateException before the view exists. Tying
                // the observer to it removes the observer when the view is destroyed.
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                CommentsEventHandler handler = new CommentsEventHandler(fragment, 3);
                // Every run of this kind registers one more observer on commentEvents.
                liveData.observe(owner, new FunctionObserver(15, handler));
                return unit;
            }
        }
    }
}
