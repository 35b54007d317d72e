package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class PollWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView pollClosed;

    @NonNull
    public final TextView anonymous;

    @NonNull
    public final TextView maxVotes;

    @NonNull
    public final RecyclerView pollOptions;

    private PollWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description,
            @NonNull TextView pollClosed, @NonNull TextView anonymous, @NonNull TextView maxVotes,
            @NonNull RecyclerView pollOptions) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.pollClosed = pollClosed;
        this.anonymous = anonymous;
        this.maxVotes = maxVotes;
        this.pollOptions = pollOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PollWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PollWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.poll_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PollWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.poll_closed;
            TextView pollClosed = ViewBindings.findChildViewById(rootView, id);
            if (pollClosed == null) {
                break missingId;
            }

            id = R.id.anonymous;
            TextView anonymous = ViewBindings.findChildViewById(rootView, id);
            if (anonymous == null) {
                break missingId;
            }

            id = R.id.max_votes;
            TextView maxVotes = ViewBindings.findChildViewById(rootView, id);
            if (maxVotes == null) {
                break missingId;
            }

            id = R.id.poll_options;
            RecyclerView pollOptions = ViewBindings.findChildViewById(rootView, id);
            if (pollOptions == null) {
                break missingId;
            }

            return new PollWidgetBinding((LinearLayout) rootView, title, description, pollClosed, anonymous, maxVotes,
                    pollOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
