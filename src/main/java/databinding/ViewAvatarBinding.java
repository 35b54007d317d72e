package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ViewAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout avatarRoot;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView avatarInitials;

    private ViewAvatarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avatarRoot,
            @NonNull ImageView avatarImage, @NonNull TextView avatarInitials) {
        this.rootView = rootView;
        this.avatarRoot = avatarRoot;
        this.avatarImage = avatarImage;
        this.avatarInitials = avatarInitials;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatar_initials;
            TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
            if (avatarInitials == null) {
                break missingId;
            }

            return new ViewAvatarBinding((FrameLayout) rootView, (FrameLayout) rootView, avatarImage, avatarInitials);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
