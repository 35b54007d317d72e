package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.bocconnect.engage.android.R;

import widgetmodel.UserProfileData;

public final class UserProfileWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserProfileAvatarBinding avatar;

    @NonNull
    public final LinearLayout contactContainer;

    @NonNull
    public final TextView externalWorkspaceMember;

    @NonNull
    public final LinearLayout contactDetail;

    @NonNull
    public final TextView departmentLabel;

    @NonNull
    public final TextView department;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView noContactText;

    @Nullable
    private UserProfileData profile;

    @NonNull
    private final LiveText contactText;

    private UserProfileWidgetBinding(@NonNull LinearLayout rootView, @NonNull UserProfileAvatarBinding avatar,
            @NonNull LinearLayout contactContainer, @NonNull TextView externalWorkspaceMember,
            @NonNull LinearLayout contactDetail, @NonNull TextView departmentLabel, @NonNull TextView department,
            @NonNull TextView emailLabel, @NonNull TextView email, @NonNull TextView phoneLabel,
            @NonNull TextView phone, @NonNull TextView profileName, @NonNull TextView noContactText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contactContainer = contactContainer;
        this.externalWorkspaceMember = externalWorkspaceMember;
        this.contactDetail = contactDetail;
        this.departmentLabel = departmentLabel;
        this.department = department;
        this.emailLabel = emailLabel;
        this.email = email;
        this.phoneLabel = phoneLabel;
        this.phone = phone;
        this.profileName = profileName;
        this.noContactText = noContactText;
        contactText = new LiveText(noContactText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public UserProfileData getProfile() {
        return profile;
    }

    /**
     * Shows the profile's full name.
     */
    public void setProfile(@Nullable UserProfileData profile) {
        this.profile = profile;
        profileName.setText(profile == null ? null : profile.getFullName());
    }

    @Nullable
    public LiveData<String> getContactText() {
        return contactText.get();
    }

    /**
     * Shows the text in the no-contact view, the one shown when the profile is missing.
     */
    public void setContactText(@Nullable LiveData<String> contactText) {
        this.contactText.set(contactText);
        this.contactText.bind(null);
    }

    @NonNull
    public static UserProfileWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_profile_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            View avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            UserProfileAvatarBinding avatar = UserProfileAvatarBinding.bind(avatarView);

            id = R.id.contact_container;
            LinearLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactContainer == null) {
                break missingId;
            }

            id = R.id.external_workspace_member;
            TextView externalWorkspaceMember = ViewBindings.findChildViewById(rootView, id);
            if (externalWorkspaceMember == null) {
                break missingId;
            }

            id = R.id.contact_detail;
            LinearLayout contactDetail = ViewBindings.findChildViewById(rootView, id);
            if (contactDetail == null) {
                break missingId;
            }

            id = R.id.department_label;
            TextView departmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (departmentLabel == null) {
                break missingId;
            }

            id = R.id.department;
            TextView department = ViewBindings.findChildViewById(rootView, id);
            if (department == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.phone_label;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.profile_name;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.no_contact_text;
            TextView noContactText = ViewBindings.findChildViewById(rootView, id);
            if (noContactText == null) {
                break missingId;
            }

            return new UserProfileWidgetBinding((LinearLayout) rootView, avatar, contactContainer,
                    externalWorkspaceMember, contactDetail, departmentLabel, department, emailLabel, email, phoneLabel,
                    phone, profileName, noContactText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
