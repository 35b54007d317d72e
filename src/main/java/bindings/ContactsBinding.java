package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;

public final class ContactsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbarWithSearch;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final LinearLayout clickableRow;

    @NonNull
    public final RecyclerView contactsRecyclerView;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private ContactsBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarWithSearch,
            @NonNull LinearLayout rowContainer, @NonNull LinearLayout clickableRow,
            @NonNull RecyclerView contactsRecyclerView) {
        this.rootView = rootView;
        this.toolbarWithSearch = toolbarWithSearch;
        this.rowContainer = rowContainer;
        this.clickableRow = clickableRow;
        this.contactsRecyclerView = contactsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_with_search;
            MaterialToolbar toolbarWithSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWithSearch == null) {
                break missingId;
            }

            id = R.id.row_container;
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.clickable_row;
            LinearLayout clickableRow = ViewBindings.findChildViewById(rootView, id);
            if (clickableRow == null) {
                break missingId;
            }

            id = R.id.contacts_recycler_view;
            RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactsRecyclerView == null) {
                break missingId;
            }

            return new ContactsBinding((LinearLayout) rootView, toolbarWithSearch, rowContainer, clickableRow,
                    contactsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
