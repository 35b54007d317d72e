/*
 * Supplies the lazily built parts of a SegmentPickerFragment, with index choosing which: 0 an
 * adapter over the fragment's targetItems, 1 a layout manager for the fragment's context, and any
 * other index a home presenter from navigatorFactory for the host activity. Each value is built
 * only when its Lazy is first read.
 */
package app.segments;

import android.content.Context;

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;

import kotlin.jvm.functions.Function0;

import host.HostActivity;

import java.util.List;

import app.di.HomePresenterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentLazyFactory implements Function0 {

    public final int index;
    public final SegmentPickerFragment fragment;

    public SegmentLazyFactory(SegmentPickerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        SegmentPickerFragment fragment = this.fragment;
        switch (index) {

            case 0: {
                List list = fragment.targetItems;
                return new SegmentAdapter(list);
            }

            case 1: {
                // requireContext throws if the fragment is not attached, so this lazy must be read
                // after attachment, as onViewCreated does.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new SmootherScrollingLinearLayoutManager(context, 0, false, false, 30);
            }

            default: { // case 2
                HomePresenterFactory homePresenterFactory = fragment.navigatorFactory;
                // navigatorFactory must be set before this lazy is read, or an
                // UninitializedPropertyAccessException is thrown.
                if (homePresenterFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigatorFactory");
                    homePresenterFactory = null;
                }
                HostActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return homePresenterFactory.createHomePresenter(activity);
            }
        }
    }
}
