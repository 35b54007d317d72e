/*
 * View holder for one search filter row, keeping its binding and the adapter that created it so
 * the row's click listener can reach both.
 */
package app.search;

import com.quaranix.messenger.android.databinding.SearchFilterBinding;

import kotlin.jvm.internal.Intrinsics;

import parcel.BaseViewHolder;

public final class SearchFilterViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final SearchFilterAdapter adapter;
    public final SearchFilterBinding binding;

    public SearchFilterViewHolder(SearchFilterAdapter searchFilterAdapter, SearchFilterBinding searchFilterBinding) {
        // super receives the binding's root before binding is null-checked, so a null binding
        // fails in getRoot first.
        super(searchFilterBinding.getRoot());
        Intrinsics.checkNotNullParameter(searchFilterBinding, "binding");
        this.adapter = searchFilterAdapter;
        this.binding = searchFilterBinding;
    }
}
