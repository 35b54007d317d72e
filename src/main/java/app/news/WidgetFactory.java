/*
 * Builds one of two objects for a NewsFragment, chosen by index. Index 0 asks the fragment's
 * injected widgetsAdapterFactory for a blog channel presenter. It passes the fragment's scope, its
 * callbacks, a dp(8) spacing config with the flag on, and the fragment itself as several
 * collaborators. Any other index builds a SmootherScrollingLinearLayoutManager from the fragment's
 * context.
 */
package app.news;

import android.content.Context;

import app.di.ChannelPresenterFactory;
import app.links.DimensionsKt;
import app.spacing.SpacingConfig;
import widget.feed.WidgetAppType;

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetFactory implements Function0 {
    /**
     * Selects what invoke() builds: 0 for the presenter, any other value for the layout manager.
     */
    public final int index;
    public final NewsFragment fragment;

    public WidgetFactory(NewsFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ChannelPresenterFactory channelPresenterFactory = this.fragment.widgetsAdapterFactory;
                // Throws UninitializedPropertyAccessException if the factory has not yet been
                // injected into the fragment.
                if (channelPresenterFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("widgetsAdapterFactory");
                    channelPresenterFactory = null;
                }
                return channelPresenterFactory.createChannelPresenter(WidgetAppType.APP_TYPE_BLOG, this.fragment.getAppScope(), this.fragment, new SpacingConfig(DimensionsKt.dp(8), true, 0), this.fragment, this.fragment, this.fragment.getItemCallbacks(), this.fragment.getEventCallbacks(), null, this.fragment);
            default:
                int i = NewsFragment.FRAGMENT_ID;
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this branch must run after attachment.
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new SmootherScrollingLinearLayoutManager(context, 0, false, false, 30);
        }
    }
}
