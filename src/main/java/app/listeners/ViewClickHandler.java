package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.io.persistence.data.ChannelType;

import java.util.List;

import ag.Contact;
import app.channel.ui.ChannelActivity;
import channel.ExpandedState;

/**
 * Click listener of the channel screen's views; kind picks what a click does with target.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                // The toolbar opens the details of the chat: the colleague of a single chat, or
                // the group. A single chat whose colleague is not loaded yet opens nothing.
                ChannelActivity activity = (ChannelActivity) target;
                Intent intent;
                if (activity.getChannelType() == ChannelType.SINGLE) {
                    List<Contact> otherMembers = activity.getViewModel().getOtherMembers().getValue();
                    if (otherMembers == null || otherMembers.isEmpty()) {
                        return;
                    }
                    intent = new Intent(activity, ContactDetailsActivity.class).putExtra("contactId", otherMembers.get(0).id);
                } else {
                    intent = new Intent(activity, ChannelGroupDetailsActivity.class).putExtra("channelId", activity.getChannelId());
                }
                activity.startActivity(intent);
                return;
            }
            case 8: {
                // The attachment buttons open when closed and close when open.
                ExpandableImageButtonLayout layout = (ExpandableImageButtonLayout) target;
                layout.setExpandedState(layout.expandedState == ExpandedState.Expanded ? ExpandedState.Collapsed : ExpandedState.Expanded);
                return;
            }
        }
    }
}
