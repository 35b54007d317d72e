package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.quaranix.bocconnect.engage.android.R;

public final class CommunityInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout membersRow;

    @NonNull
    public final LinearLayout categoriesSection;

    @NonNull
    public final ChipGroup categoriesContainer;

    private CommunityInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
            @NonNull TextView descriptionText, @NonNull TextView infoText, @NonNull LinearLayout membersRow,
            @NonNull LinearLayout categoriesSection, @NonNull ChipGroup categoriesContainer) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.membersRow = membersRow;
        this.categoriesSection = categoriesSection;
        this.categoriesContainer = categoriesContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.community_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.members_row;
            LinearLayout membersRow = ViewBindings.findChildViewById(rootView, id);
            if (membersRow == null) {
                break missingId;
            }

            id = R.id.categories_section;
            LinearLayout categoriesSection = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSection == null) {
                break missingId;
            }

            id = R.id.categories_container;
            ChipGroup categoriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoriesContainer == null) {
                break missingId;
            }

            return new CommunityInfoBinding((LinearLayout) rootView, nameText, descriptionText, infoText, membersRow,
                    categoriesSection, categoriesContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
