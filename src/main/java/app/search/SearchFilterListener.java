/*
 * Callback that receives a chosen SearchFilter; SearchFilterAdapter stores the fragment as one.
 */
package app.search;

import com.quaranix.messenger.android.io.persistence.data.SearchFilter;

public interface SearchFilterListener {
    void onFilterSelected(SearchFilter searchFilter);
}
