/*
 * Fragment screen that lists the segments it was constructed with. onCreateView inflates the
 * layout binding and stores it; onViewCreated then attaches the lazily built SegmentAdapter and
 * layout manager to the recycler view and sets the action button's click listener. Because binding
 * is only set in onCreateView, onViewCreated depends on the fragment lifecycle running
 * onCreateView first.
 */
package app.segments;

import photogallery.ActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.FragmentSegmentPickerBinding;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.di.HomePresenterFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

public final class SegmentPickerFragment extends BaseFragment {

    public static final int DEFAULT_MODE;
    /**
     * Handed by reference to the adapter on its first use, so this is the list the rows show.
     */
    public final List targetItems;
    /**
     * Must be assigned before the presenter lazy is read; nothing in this class sets it.
     */
    public HomePresenterFactory navigatorFactory;
    /**
     * Set in onCreateView; each read in onViewCreated throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public FragmentSegmentPickerBinding binding;
    public final Lazy layoutManager;
    public final Lazy adapter;

    public SegmentPickerFragment(@NonNull List targetItems) {
        super(4);
        Intrinsics.checkNotNullParameter(targetItems, "targetItems");
        this.targetItems = targetItems;
        // The lazies build their values only on first getValue, so creating them in the
        // constructor needs no context.
        this.adapter = LazyKt.lazy(new SegmentLazyFactory(this, 0));
        this.layoutManager = LazyKt.lazy(new SegmentLazyFactory(this, 1));
        LazyKt.lazy(new SegmentLazyFactory(this, 2));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSegmentPickerBinding adapterBinding = this.binding;
        FragmentSegmentPickerBinding clickBinding = null;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        // The first read of adapter builds the SegmentAdapter over targetItems; the cast holds
        // because factory index 0 returns that type.
        adapterBinding.recyclerView.setAdapter((SegmentAdapter) this.adapter.getValue());
        FragmentSegmentPickerBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        // The layout manager from factory index 1 must be a LinearLayoutManager for this cast to
        // succeed.
        layoutBinding.recyclerView.setLayoutManager((LinearLayoutManager) this.layoutManager.getValue());
        FragmentSegmentPickerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            clickBinding = currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        clickBinding.actionButton.setOnClickListener(new ActionClickListener(this, 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSegmentPickerBinding inflated = FragmentSegmentPickerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullParameter(inflated, "<set-?>");
        this.binding = inflated;
        FragmentSegmentPickerBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        View root = currentBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    static {
        DEFAULT_MODE = 0;
    }
}
