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

public final class ScrollToUnreadMessageViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView unreadCountView;

    private ScrollToUnreadMessageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView unreadCountView) {
        this.rootView = rootView;
        this.unreadCountView = unreadCountView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollToUnreadMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollToUnreadMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_to_unread_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollToUnreadMessageViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.unread_count_view;
            TextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountView == null) {
                break missingId;
            }

            return new ScrollToUnreadMessageViewBinding((LinearLayout) rootView, unreadCountView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
