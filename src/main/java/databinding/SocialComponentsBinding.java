package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class SocialComponentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout socialComponentsContainer;

    @NonNull
    public final TextView interactionsDisabledNotice;

    @NonNull
    public final MaterialButton subscribeCommentsDefault;

    private SocialComponentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout socialComponentsContainer, @NonNull TextView interactionsDisabledNotice,
            @NonNull MaterialButton subscribeCommentsDefault) {
        this.rootView = rootView;
        this.socialComponentsContainer = socialComponentsContainer;
        this.interactionsDisabledNotice = interactionsDisabledNotice;
        this.subscribeCommentsDefault = subscribeCommentsDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialComponentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialComponentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.social_components, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialComponentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.interactions_disabled_notice;
            TextView interactionsDisabledNotice = ViewBindings.findChildViewById(rootView, id);
            if (interactionsDisabledNotice == null) {
                break missingId;
            }

            id = R.id.subscribe_comments_default;
            MaterialButton subscribeCommentsDefault = ViewBindings.findChildViewById(rootView, id);
            if (subscribeCommentsDefault == null) {
                break missingId;
            }

            return new SocialComponentsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    interactionsDisabledNotice, subscribeCommentsDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
