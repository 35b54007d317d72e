package com.quaranix.messenger.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class LeaveCommunitySheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leaveQuestion;

    @NonNull
    public final Button leaveButton;

    @NonNull
    public final Button cancelButton;

    private LeaveCommunitySheetBinding(@NonNull LinearLayout rootView, @NonNull TextView leaveQuestion,
            @NonNull Button leaveButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.leaveQuestion = leaveQuestion;
        this.leaveButton = leaveButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveCommunitySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.leave_community_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveCommunitySheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leave_question;
            TextView leaveQuestion = ViewBindings.findChildViewById(rootView, id);
            if (leaveQuestion == null) {
                break missingId;
            }

            id = R.id.leave_button;
            Button leaveButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveButton == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new LeaveCommunitySheetBinding((LinearLayout) rootView, leaveQuestion, leaveButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
