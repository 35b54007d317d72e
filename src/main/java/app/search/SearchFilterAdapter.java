/*
 * RecyclerView adapter for the search filter row. It keeps its own list of SearchFilter objects,
 * redraws the whole list on each submit, and binds each row's name and click handling. Clicks go
 * through a ViewActionListener that holds the adapter and the view holder, while the fragment
 * passed in is kept as the filter listener.
 */
package app.search;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.ViewActionListener;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.databinding.SearchFilterBinding;
import com.quaranix.messenger.android.io.persistence.data.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcel.BaseViewHolder;
import parcel.TimelineAdapter;

public final class SearchFilterAdapter extends TimelineAdapter<BaseViewHolder> {
    /**
     * The fragment given to the constructor, held under the SearchFilterListener type.
     */
    public final SearchFilterListener filterClickListener;
    public final ArrayList filters;

    public SearchFilterAdapter(SearchFragment searchFragment) {
        super();
        Intrinsics.checkNotNullParameter(searchFragment, "onSearchFiltersItemClick");
        this.filterClickListener = searchFragment;
        this.filters = new ArrayList();
    }

    /**
     * Shows the given filters in place of the current ones; null shows none.
     */
    public final void submitList(List list) {
        this.filters.clear();
        if (list != null) {
            this.filters.addAll(list);
        }
        // notifyDataSetChanged rebinds every row, with no diffing between the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i2) {
        SearchFilterViewHolder holderSelected = (SearchFilterViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(holderSelected, "holderSelected");
        Object obj = this.filters.get(i2);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SearchFilter searchFilter = (SearchFilter) obj;
        Intrinsics.checkNotNullParameter(searchFilter, "searchFilter");
        SearchFilterBinding searchFilterBinding = holderSelected.binding;
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous item.
        searchFilterBinding.filterItem.setOnClickListener(new ViewActionListener(6, holderSelected.adapter, holderSelected));
        TextView textView = searchFilterBinding.filterName;
        // A filter whose id is "ALL" shows the localised shared_all string; any other filter shows
        // its own name.
        textView.setText(Intrinsics.areEqual(searchFilter.getId(), "ALL") ? textView.getContext().getString(R.string.shared_all) : searchFilter.getName());
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false, so the RecyclerView itself adds the row.
        SearchFilterBinding inflate = SearchFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SearchFilterViewHolder(this, inflate);
    }
}
