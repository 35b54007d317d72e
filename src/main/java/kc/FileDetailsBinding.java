package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.SocialComponents2;

public final class FileDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout sheet;

    @NonNull
    public final MaterialButton download;

    @NonNull
    public final SocialComponents2 socialComponents;

    @NonNull
    public final LinearLayout inputBox;

    private FileDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout sheet,
            @NonNull MaterialButton download, @NonNull SocialComponents2 socialComponents,
            @NonNull LinearLayout inputBox) {
        this.rootView = rootView;
        this.sheet = sheet;
        this.download = download;
        this.socialComponents = socialComponents;
        this.inputBox = inputBox;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.file_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sheet;
            LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.social_components;
            SocialComponents2 socialComponents = ViewBindings.findChildViewById(rootView, id);
            if (socialComponents == null) {
                break missingId;
            }

            id = R.id.input_box;
            LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
            if (inputBox == null) {
                break missingId;
            }

            return new FileDetailsBinding((CoordinatorLayout) rootView, sheet, download, socialComponents, inputBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
