package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.InputBox;

public final class FragmentSubCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubCommentsHeaderBinding header;

    @NonNull
    public final RecyclerView recyclerViewMessages;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final InputBox inputBoxComment;

    private FragmentSubCommentsBinding(@NonNull LinearLayout rootView, @NonNull SubCommentsHeaderBinding header,
            @NonNull RecyclerView recyclerViewMessages, @NonNull ProgressBar progressLoading,
            @NonNull InputBox inputBoxComment) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerViewMessages = recyclerViewMessages;
        this.progressLoading = progressLoading;
        this.inputBoxComment = inputBoxComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sub_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            SubCommentsHeaderBinding header = SubCommentsHeaderBinding.bind(headerView);

            id = R.id.recycler_view_messages;
            RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMessages == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.input_box_comment;
            InputBox inputBoxComment = ViewBindings.findChildViewById(rootView, id);
            if (inputBoxComment == null) {
                break missingId;
            }

            return new FragmentSubCommentsBinding((LinearLayout) rootView, header, recyclerViewMessages,
                    progressLoading, inputBoxComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
