/*
 * Diff-based adapter for search results, where each SearchableItem wraps a Page or a Community.
 * The view type comes from the wrapped item's class. onCreateViewHolder builds the matching holder
 * and attaches a ViewActionListener that holds the holder and this adapter. Binding hands the item
 * to the holder's own bind, and getItemId derives ids from the item's id string.
 */
package app.search;

import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ViewUtils;
import app.contacts.ListItem;
import app.contacts.ListItemViewHolder;
import app.links.BaseClickableAdapter;
import app.onboarding.ViewActionListener;

import com.quaranix.messenger.android.databinding.SearchResultBinding;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.io.persistence.data.Page;

import community.OnCommunityClicked;

import diff.ItemDiffCallback;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import page.OnPageClicked;

import parcel.BaseViewHolder;

public final class SearchResultsAdapter extends BaseClickableAdapter {
    /**
     * Shared by all instances as the item comparison passed to the base adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback();
    public final ImageLoader imageLoader;
    public final OnPageClicked pageClickHandler;
    public final OnCommunityClicked communityClickHandler;

    /**
     * Three SearchFragment parameters fill three roles: lifecycle owner for the base adapter, page
     * click handler and community click handler.
     */
    public SearchResultsAdapter(SearchFragment searchFragment, ImageLoader imageLoader, SearchFragment searchFragment2, SearchFragment searchFragment3) {
        super(DIFF_CALLBACK, searchFragment);
        Intrinsics.checkNotNullParameter(searchFragment, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(searchFragment2, "pageItemClickedHandler");
        Intrinsics.checkNotNullParameter(searchFragment3, "communityItemClickedHandler");
        this.imageLoader = imageLoader;
        this.pageClickHandler = searchFragment2;
        this.communityClickHandler = searchFragment3;
    }

    @Override
    public final long getItemId(int i2) {
        String str;
        Identifiable item;
        SearchableItem searchableItem = (SearchableItem) getItem(i2);
        if (searchableItem == null || (item = searchableItem.item) == null) {
            str = null;
        } else {
            str = item.getId();
        }
        // The id is the String hashCode widened to long, so it stays within int range. Two
        // different ids with the same hash, such as "Aa" and "BB", get the same item id, and a
        // missing item or id gives 0.
        return str != null ? str.hashCode() : 0L;
    }

    @Override
    public final int getItemViewType(int i2) {
        Identifiable identifiable;
        SearchableItem searchableItem = (SearchableItem) getItem(i2);
        if (searchableItem != null) {
            identifiable = searchableItem.item;
        } else {
            identifiable = null;
        }
        // Pages, and anything that is neither a page nor a community, including a missing row, get
        // type 0 and so use the page holder; only a Community gets 1.
        if (identifiable instanceof Page) {
            return 0;
        }
        if (identifiable instanceof Community) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i2) {
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) baseViewHolder;
        Intrinsics.checkNotNullParameter(listItemViewHolder, "holder");
        // The item goes unchecked, null included, to the holder's bind.
        listItemViewHolder.bind((ListItem) getItem(i2));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SearchResultBinding inflate = SearchResultBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ImageLoader imageLoader = this.imageLoader;
        // view type 0 is a page, anything else a community
        if (i2 == 0) {
            Intrinsics.checkNotNullParameter(inflate, "binding");
            Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
            PageViewHolder pageViewHolder = new PageViewHolder(inflate, imageLoader);
            // The click listener gets the holder and this adapter, with code 2 for pages and 3 for
            // communities.
            ViewUtils.setClickListener(new ViewActionListener(2, pageViewHolder, this), pageViewHolder.view);
            return pageViewHolder;
        }
        Intrinsics.checkNotNullParameter(inflate, "binding");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        CommunityViewHolder communityViewHolder = new CommunityViewHolder(inflate, imageLoader);
        ViewUtils.setClickListener(new ViewActionListener(3, communityViewHolder, this), communityViewHolder.view);
        return communityViewHolder;
    }
}
