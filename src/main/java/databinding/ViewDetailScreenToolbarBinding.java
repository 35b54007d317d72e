package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.bocconnect.engage.android.R;

public final class ViewDetailScreenToolbarBinding implements ViewBinding {
    @NonNull
    private final MaterialToolbar rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton btnRight;

    private ViewDetailScreenToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar,
            @NonNull ImageButton backButton, @NonNull TextView title, @NonNull ImageButton btnRight) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.title = title;
        this.btnRight = btnRight;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetailScreenToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailScreenToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_detail_screen_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailScreenToolbarBinding bind(@NonNull View rootView) {
        // An activity binds its whole content view, which holds this toolbar as an include.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        missingId: {
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(toolbar, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.detail_screen_toolbar_title;
            TextView title = ViewBindings.findChildViewById(toolbar, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.btn_right;
            ImageButton btnRight = ViewBindings.findChildViewById(toolbar, id);
            if (btnRight == null) {
                break missingId;
            }

            return new ViewDetailScreenToolbarBinding(toolbar, toolbar,
                    backButton, title, btnRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
