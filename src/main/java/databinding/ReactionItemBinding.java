package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ReactionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewUserAvatarBinding avatarBinding;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView reactionIcon;

    private ReactionItemBinding(@NonNull LinearLayout rootView, @NonNull ViewUserAvatarBinding avatarBinding,
            @NonNull TextView name, @NonNull ImageView reactionIcon) {
        this.rootView = rootView;
        this.avatarBinding = avatarBinding;
        this.name = name;
        this.reactionIcon = reactionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.reaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReactionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_binding;
            View avatarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (avatarBindingView == null) {
                break missingId;
            }
            ViewUserAvatarBinding avatarBinding = ViewUserAvatarBinding.bind(avatarBindingView);

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.reaction_icon;
            ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (reactionIcon == null) {
                break missingId;
            }

            return new ReactionItemBinding((LinearLayout) rootView, avatarBinding, name, reactionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
