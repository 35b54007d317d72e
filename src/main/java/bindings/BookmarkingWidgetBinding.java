package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class BookmarkingWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerViewSupportingEmptyState bookmarkList;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView emptyTextView;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @NonNull
    private final LiveText title;

    @NonNull
    private final LiveText emptyText;

    private boolean pendingBindings;

    private BookmarkingWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerViewSupportingEmptyState bookmarkList, @NonNull LinearLayout emptyView, @NonNull TextView emptyTextView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bookmarkList = bookmarkList;
        this.emptyView = emptyView;
        this.emptyTextView = emptyTextView;
        title = new LiveText(titleText);
        emptyText = new LiveText(emptyTextView);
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
        pendingBindings = true;
    }

    @Nullable
    public LiveData<String> getTitle() {
        return title.get();
    }

    public void setTitle(@Nullable LiveData<String> title) {
        this.title.set(title);
        requestRebind();
    }

    @Nullable
    public LiveData<String> getEmptyText() {
        return emptyText.get();
    }

    public void setEmptyText(@Nullable LiveData<String> emptyText) {
        this.emptyText.set(emptyText);
        requestRebind();
    }

    /**
     * Like generated data binding, a changed value is shown on the next frame even when nobody
     * calls executePendingBindings.
     */
    private void requestRebind() {
        pendingBindings = true;
        rootView.post(this::executePendingBindings);
    }

    /**
     * Shows the current text values and, with a lifecycle owner set, keeps following them.
     */
    public void executePendingBindings() {
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        title.bind(lifecycleOwner);
        emptyText.bind(lifecycleOwner);
    }

    @NonNull
    public static BookmarkingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkingWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmarking_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkingWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bookmark_list;
            RecyclerViewSupportingEmptyState bookmarkList = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.empty_text_view;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            return new BookmarkingWidgetBinding((LinearLayout) rootView, titleText, bookmarkList, emptyView,
                    emptyTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
