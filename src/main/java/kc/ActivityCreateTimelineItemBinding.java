package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public final class ActivityCreateTimelineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar createToolbar;

    @NonNull
    public final ScrollView createTimelineItemScrollView;

    @NonNull
    public final LinearLayout createTopContainer;

    @NonNull
    public final EditTextWithCommitContent postText;

    @NonNull
    public final RecyclerView linkRecyclerView;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final ImageButton photoButton;

    @NonNull
    public final ImageButton fileButton;

    @NonNull
    public final ImageButton cameraButton;

    @NonNull
    public final ImageButton mentionButton;

    private ActivityCreateTimelineItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar createToolbar,
            @NonNull ScrollView createTimelineItemScrollView, @NonNull LinearLayout createTopContainer,
            @NonNull EditTextWithCommitContent postText, @NonNull RecyclerView linkRecyclerView,
            @NonNull RecyclerView mediaRecyclerView, @NonNull ImageButton photoButton, @NonNull ImageButton fileButton,
            @NonNull ImageButton cameraButton, @NonNull ImageButton mentionButton) {
        this.rootView = rootView;
        this.createToolbar = createToolbar;
        this.createTimelineItemScrollView = createTimelineItemScrollView;
        this.createTopContainer = createTopContainer;
        this.postText = postText;
        this.linkRecyclerView = linkRecyclerView;
        this.mediaRecyclerView = mediaRecyclerView;
        this.photoButton = photoButton;
        this.fileButton = fileButton;
        this.cameraButton = cameraButton;
        this.mentionButton = mentionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_timeline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTimelineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.create_toolbar;
            MaterialToolbar createToolbar = ViewBindings.findChildViewById(rootView, id);
            if (createToolbar == null) {
                break missingId;
            }

            id = R.id.create_timeline_item_scroll_view;
            ScrollView createTimelineItemScrollView = ViewBindings.findChildViewById(rootView, id);
            if (createTimelineItemScrollView == null) {
                break missingId;
            }

            id = R.id.create_top_container;
            LinearLayout createTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (createTopContainer == null) {
                break missingId;
            }

            id = R.id.post_text;
            EditTextWithCommitContent postText = ViewBindings.findChildViewById(rootView, id);
            if (postText == null) {
                break missingId;
            }

            id = R.id.link_recycler_view;
            RecyclerView linkRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (linkRecyclerView == null) {
                break missingId;
            }

            id = R.id.media_recycler_view;
            RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mediaRecyclerView == null) {
                break missingId;
            }

            id = R.id.photo_button;
            ImageButton photoButton = ViewBindings.findChildViewById(rootView, id);
            if (photoButton == null) {
                break missingId;
            }

            id = R.id.file_button;
            ImageButton fileButton = ViewBindings.findChildViewById(rootView, id);
            if (fileButton == null) {
                break missingId;
            }

            id = R.id.camera_button;
            ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.mention_button;
            ImageButton mentionButton = ViewBindings.findChildViewById(rootView, id);
            if (mentionButton == null) {
                break missingId;
            }

            return new ActivityCreateTimelineItemBinding((LinearLayout) rootView, createToolbar,
                    createTimelineItemScrollView, createTopContainer, postText, linkRecyclerView, mediaRecyclerView,
                    photoButton, fileButton, cameraButton, mentionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
