package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class CommentOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deleteComment;

    @NonNull
    public final TextView reportComment;

    private CommentOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteComment,
            @NonNull TextView reportComment) {
        this.rootView = rootView;
        this.deleteComment = deleteComment;
        this.reportComment = reportComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.comment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.delete_comment;
            TextView deleteComment = ViewBindings.findChildViewById(rootView, id);
            if (deleteComment == null) {
                break missingId;
            }

            id = R.id.report_comment;
            TextView reportComment = ViewBindings.findChildViewById(rootView, id);
            if (reportComment == null) {
                break missingId;
            }

            return new CommentOptionsBinding((LinearLayout) rootView, deleteComment, reportComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
