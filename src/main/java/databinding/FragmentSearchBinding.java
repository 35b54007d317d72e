package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.quaranix.bocconnect.engage.android.R;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final RecyclerView filtersList;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final TextView searchNoResultState;

    private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull EditText searchInput, @NonNull ImageButton clearButton, @NonNull ImageButton filterButton,
            @NonNull RecyclerView filtersList, @NonNull RecyclerView searchRecyclerView,
            @NonNull TextView searchNoResultState) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.filterButton = filterButton;
        this.filtersList = filtersList;
        this.searchRecyclerView = searchRecyclerView;
        this.searchNoResultState = searchNoResultState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.clear_button;
            ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.filter_button;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.filters_list;
            RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
            if (filtersList == null) {
                break missingId;
            }

            id = R.id.search_recycler_view;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_no_result_state;
            TextView searchNoResultState = ViewBindings.findChildViewById(rootView, id);
            if (searchNoResultState == null) {
                break missingId;
            }

            return new FragmentSearchBinding((LinearLayout) rootView, toolbar, searchInput, clearButton,
                    filterButton, filtersList, searchRecyclerView, searchNoResultState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
