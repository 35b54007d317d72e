package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quaranix.bocconnect.engage.android.R;

public final class ActivityEventDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewDetailScreenToolbarBinding toolbar;

    @NonNull
    public final TextView eventDates;

    @NonNull
    public final TextView eventLocation;

    @NonNull
    public final TextView eventDescription;

    @NonNull
    public final TextView eventStatus;

    @NonNull
    public final MaterialButton attendButton;

    @NonNull
    public final MaterialButton maybeButton;

    @NonNull
    public final MaterialButton declineButton;

    private ActivityEventDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewDetailScreenToolbarBinding toolbar,
            @NonNull TextView eventDates, @NonNull TextView eventLocation, @NonNull TextView eventDescription,
            @NonNull TextView eventStatus, @NonNull MaterialButton attendButton, @NonNull MaterialButton maybeButton,
            @NonNull MaterialButton declineButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.eventDates = eventDates;
        this.eventLocation = eventLocation;
        this.eventDescription = eventDescription;
        this.eventStatus = eventStatus;
        this.attendButton = attendButton;
        this.maybeButton = maybeButton;
        this.declineButton = declineButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.event_dates;
            TextView eventDates = ViewBindings.findChildViewById(rootView, id);
            if (eventDates == null) {
                break missingId;
            }

            id = R.id.event_location;
            TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
            if (eventLocation == null) {
                break missingId;
            }

            id = R.id.event_description;
            TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
            if (eventDescription == null) {
                break missingId;
            }

            id = R.id.event_status;
            TextView eventStatus = ViewBindings.findChildViewById(rootView, id);
            if (eventStatus == null) {
                break missingId;
            }

            id = R.id.attend_button;
            MaterialButton attendButton = ViewBindings.findChildViewById(rootView, id);
            if (attendButton == null) {
                break missingId;
            }

            id = R.id.maybe_button;
            MaterialButton maybeButton = ViewBindings.findChildViewById(rootView, id);
            if (maybeButton == null) {
                break missingId;
            }

            id = R.id.decline_button;
            MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            return new ActivityEventDetailBinding((LinearLayout) rootView, ViewDetailScreenToolbarBinding.bind(rootView),
                    eventDates, eventLocation, eventDescription, eventStatus, attendButton, maybeButton, declineButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
