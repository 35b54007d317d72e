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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class LatestFilesWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyTextView;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    @Nullable
    private LiveData<String> title;

    @NonNull
    private final Observer<String> titleObserver;

    @Nullable
    private LiveData<String> emptyText;

    @NonNull
    private final Observer<String> emptyTextObserver;

    private boolean pendingBindings;

    private LatestFilesWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer,
            @NonNull TextView titleText, @NonNull RecyclerView list, @NonNull LinearLayout emptyContainer,
            @NonNull TextView emptyTextView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.emptyTextView = emptyTextView;
        titleObserver = titleText::setText;
        emptyTextObserver = emptyTextView::setText;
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
        return title;
    }

    public void setTitle(@Nullable LiveData<String> title) {
        if (this.title != null) {
            this.title.removeObserver(titleObserver);
        }
        this.title = title;
        pendingBindings = true;
    }

    @Nullable
    public LiveData<String> getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(@Nullable LiveData<String> emptyText) {
        if (this.emptyText != null) {
            this.emptyText.removeObserver(emptyTextObserver);
        }
        this.emptyText = emptyText;
        pendingBindings = true;
    }

    /**
     * Shows the current text values and, with a lifecycle owner set, keeps following them.
     */
    public void executePendingBindings() {
        if (!pendingBindings) {
            return;
        }
        pendingBindings = false;
        bindText(title, titleObserver);
        bindText(emptyText, emptyTextObserver);
    }

    private void bindText(@Nullable LiveData<String> text, @NonNull Observer<String> observer) {
        if (text == null) {
            observer.onChanged(null);
        } else if (lifecycleOwner != null) {
            text.observe(lifecycleOwner, observer);
        } else {
            observer.onChanged(text.getValue());
        }
    }

    @NonNull
    public static LatestFilesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LatestFilesWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.latest_files_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LatestFilesWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.empty_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_text_view;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            return new LatestFilesWidgetBinding((LinearLayout) rootView, titleContainer, titleText, list,
                    emptyContainer, emptyTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
