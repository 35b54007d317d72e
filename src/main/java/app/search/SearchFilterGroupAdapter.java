package app.search;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.databinding.SearchFilterBinding;
import com.quaranix.messenger.android.io.persistence.data.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import parcel.BaseViewHolder;

/**
 * Adapter for the filter screen: every available filter, in the order given, with its section
 * header drawn by SearchSectionDecoration. Tapping a row flips the filter's selected flag; the
 * selection is taken over only when the user applies it.
 */
public final class SearchFilterGroupAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final SearchFilterListener listener;
    public final ArrayList<SearchFilter> filters;

    public SearchFilterGroupAdapter(SearchFilterListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.filters = new ArrayList<>();
    }

    public final List<SearchFilter> getItems() {
        return this.filters;
    }

    /**
     * Shows the given filters in place of the current ones; null shows none.
     */
    public final void submitList(List list) {
        this.filters.clear();
        if (list != null) {
            this.filters.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves only the filter with id selected, e.g. "ALL" clears every narrowing filter.
     */
    public final void selectFilter(String id) {
        for (SearchFilter filter : this.filters) {
            filter.setSelected(Intrinsics.areEqual(filter.getId(), id));
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchFilterBinding inflate = SearchFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FilterRowHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        SearchFilterBinding binding = ((FilterRowHolder) holder).binding;
        SearchFilter searchFilter = this.filters.get(position);
        TextView textView = binding.filterName;
        // Like the chip row, the ALL filter shows the localized shared_all label.
        textView.setText(Intrinsics.areEqual(searchFilter.getId(), "ALL") ? textView.getContext().getString(R.string.shared_all) : searchFilter.getName());
        showSelection(textView, searchFilter.getSelected());
        binding.filterItem.setOnClickListener(view -> {
            searchFilter.setSelected(!searchFilter.getSelected());
            showSelection(textView, searchFilter.getSelected());
            // A filter that was switched off leaves the current selection at once.
            if (!searchFilter.getSelected()) {
                this.listener.onFilterSelected(searchFilter);
            }
        });
    }

    // A selected filter is written bold in the action colour.
    private static void showSelection(TextView textView, boolean selected) {
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), selected ? R.color.action_color : R.color.text_color_black));
    }

    /**
     * Holds one filter row's binding.
     */
    public static final class FilterRowHolder extends BaseViewHolder {
        public final SearchFilterBinding binding;

        public FilterRowHolder(SearchFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
