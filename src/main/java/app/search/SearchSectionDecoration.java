/*
 * Sticky header decoration for the search filter list that reuses one SearchSectionHeaderView. It
 * decides which rows start a new section by comparing each filter's group with the group of the
 * row before it. It then fills the header's title and description for the group of the row being
 * bound.
 */
package app.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.channel.ui.StickyHeaderDecoration;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.search.SearchFilterGroup;
import com.quaranix.messenger.android.io.persistence.data.SearchFilter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSectionDecoration extends StickyHeaderDecoration {
    /**
     * This adapter's filters list is read directly, so child adapter positions must index into
     * that list.
     */
    public final SearchFilterGroupAdapter adapter;
    public final SearchSectionHeaderView headerView;

    public SearchSectionDecoration(Context context, SearchFilterGroupAdapter searchFilterGroupAdapter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchFilterGroupAdapter, "adapter");
        this.adapter = searchFilterGroupAdapter;
        // A single header view is built once and rebound for every header drawn.
        this.headerView = new SearchSectionHeaderView(context);
    }

    @Override
    public final void bindHeader(View view, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        recyclerView.getClass();
        // The group comes from the filter at the child's adapter position. Only CATEGORIES sets
        // text, and other groups leave whatever the shared view showed last.
        SearchFilterGroup group = ((SearchFilter) this.adapter.filters.get(recyclerView.getChildAdapterPosition(view))).getGroup();
        switch (group) {
            case CATEGORIES: {
                String string = recyclerView.getResources().getString(R.string.search_categories_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                SearchSectionHeaderView searchSectionHeaderView = this.headerView;
                searchSectionHeaderView.setFilterTitle(string);
                String string2 = recyclerView.getResources().getString(R.string.search_categories_subtitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                searchSectionHeaderView.setFilterDescription(string2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final View getHeaderView() {
        return this.headerView;
    }

    @Override
    public final boolean isHeader(View view, RecyclerView recyclerView) {
        SearchFilterGroup searchFilterGroup;
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        recyclerView.getClass();
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == 0) {
            return true;
        }
        List list = this.adapter.filters;
        SearchFilter previousFilter;
        // For a detached child, getChildAdapterPosition gives -1: both filters stay null, the
        // groups compare equal, and the result is false.
        if (position <= 0) {
            previousFilter = null;
        } else {
            previousFilter = (SearchFilter) list.get(position - 1);
        }
        SearchFilter searchFilter = null;
        if (position >= 0) {
            searchFilter = (SearchFilter) list.get(position);
        }
        if (previousFilter == null) {
            searchFilterGroup = null;
        } else {
            searchFilterGroup = previousFilter.getGroup();
        }
        // Example: with groups G1, G1, G2 at positions 0, 1 and 2, row 0 is a header as the first
        // row, row 1 is not, and row 2 is.
        SearchFilterGroup currentGroup = searchFilter != null ? searchFilter.getGroup() : null;
        // a header starts wherever the group changes from the previous filter
        if (searchFilterGroup != currentGroup) {
            return true;
        }
        return false;
    }
}
