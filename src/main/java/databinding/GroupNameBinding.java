package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

public final class GroupNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText groupName;

    @NonNull
    public final TextView groupMembers;

    @NonNull
    public final Button createGroupButton;

    private GroupNameBinding(@NonNull LinearLayout rootView, @NonNull EditText groupName,
            @NonNull TextView groupMembers, @NonNull Button createGroupButton) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.groupMembers = groupMembers;
        this.createGroupButton = createGroupButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupNameBinding bind(@NonNull View rootView) {
        int id = R.id.group_name;
        missingId: {
            EditText groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }
            id = R.id.group_members;
            TextView groupMembers = ViewBindings.findChildViewById(rootView, id);
            if (groupMembers == null) {
                break missingId;
            }
            id = R.id.create_group_button;
            Button createGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (createGroupButton == null) {
                break missingId;
            }
            return new GroupNameBinding((LinearLayout) rootView, groupName, groupMembers, createGroupButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
