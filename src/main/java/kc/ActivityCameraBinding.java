package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton cancelButton;

    @NonNull
    public final ImageButton videoShutterBtn;

    @NonNull
    public final ImageButton shutterButton;

    @NonNull
    public final ImageButton photoShutterBtn;

    @NonNull
    public final ImageButton cameraFlipBtn;

    private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cancelButton,
            @NonNull ImageButton videoShutterBtn, @NonNull ImageButton shutterButton,
            @NonNull ImageButton photoShutterBtn, @NonNull ImageButton cameraFlipBtn) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.videoShutterBtn = videoShutterBtn;
        this.shutterButton = shutterButton;
        this.photoShutterBtn = photoShutterBtn;
        this.cameraFlipBtn = cameraFlipBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_button;
            ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.video_shutter_btn;
            ImageButton videoShutterBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoShutterBtn == null) {
                break missingId;
            }

            id = R.id.shutter_button;
            ImageButton shutterButton = ViewBindings.findChildViewById(rootView, id);
            if (shutterButton == null) {
                break missingId;
            }

            id = R.id.photo_shutter_btn;
            ImageButton photoShutterBtn = ViewBindings.findChildViewById(rootView, id);
            if (photoShutterBtn == null) {
                break missingId;
            }

            id = R.id.camera_flip_btn;
            ImageButton cameraFlipBtn = ViewBindings.findChildViewById(rootView, id);
            if (cameraFlipBtn == null) {
                break missingId;
            }

            return new ActivityCameraBinding((FrameLayout) rootView, cancelButton, videoShutterBtn, shutterButton,
                    photoShutterBtn, cameraFlipBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
