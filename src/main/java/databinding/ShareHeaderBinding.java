package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ShareHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageButton imagePickerButton;

    @NonNull
    public final ImageButton filePickerButton;

    private ShareHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage,
            @NonNull TextView shareText, @NonNull ImageButton imagePickerButton,
            @NonNull ImageButton filePickerButton) {
        this.rootView = rootView;
        this.profileImage = profileImage;
        this.shareText = shareText;
        this.imagePickerButton = imagePickerButton;
        this.filePickerButton = filePickerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public String getText() {
        return shareText.getText().toString();
    }

    public void setText(@Nullable String text) {
        shareText.setText(text);
    }

    @NonNull
    public static ShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.profile_image;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.share_text;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.image_picker_button;
            ImageButton imagePickerButton = ViewBindings.findChildViewById(rootView, id);
            if (imagePickerButton == null) {
                break missingId;
            }

            id = R.id.file_picker_button;
            ImageButton filePickerButton = ViewBindings.findChildViewById(rootView, id);
            if (filePickerButton == null) {
                break missingId;
            }

            return new ShareHeaderBinding((LinearLayout) rootView, profileImage, shareText, imagePickerButton,
                    filePickerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
