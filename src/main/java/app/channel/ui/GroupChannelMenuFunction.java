/*
 * Function1 for a GroupChannelActivity with two roles chosen by kind. Kind 0 fills the menu it is
 * given with the group channel entries. Any other kind takes an updated ChannelInfo, toasts its
 * mute state and has the activity rebuild its menu. Each menu item id comes from indexOfPrimary on
 * ChannelMenuItem.Companion, a MenuItemMapper, not from a resource id.
 */
package app.channel.ui;

import android.view.Menu;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;

import app.widget.MenuItems;
import model.ChannelInfo;
import app.toast.Toasts;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GroupChannelMenuFunction implements Function1 {
    public final int kind;
    public final GroupChannelActivity activity;

    public GroupChannelMenuFunction(GroupChannelActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit local = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Menu groupChannelActivity_onCreateOptionsMenu_lambda_0 = (Menu) obj;
                int groupChannelActivity = GroupChannelActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(groupChannelActivity_onCreateOptionsMenu_lambda_0, "$this$menu");
                MenuItemMapper groupChannelActivity_mappedMenuId = ChannelMenuItem.Companion;
                // Mute and unmute, and pin and unpin, are each added as separate entries with
                // their own ids and string resources.
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.GROUP_DETAILS),
                        R.string.messaging_channel_details);
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.CHANNEL_MEDIA),
                        R.string.messaging_channel_media);
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.MUTE_CHANNEL),
                        R.string.messaging_channel_mute);
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.UNMUTE_CHANNEL),
                        R.string.messaging_channel_unmute);
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.PIN_CHANNEL),
                        R.string.messaging_channel_pin);
                MenuItems.addItem(
                        groupChannelActivity_onCreateOptionsMenu_lambda_0,
                        groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.UNPIN_CHANNEL),
                        R.string.messaging_channel_unpin);
                int groupChannelActivity_leaveId = groupChannelActivity_mappedMenuId.indexOfPrimary(ChannelMenuItem.LEAVE_CONVERSATION);
                // addColoredItem is called with the resolved text and a color int; coyo_red is
                // read through ContextCompat.getColor, which honours the activity's theme.
                String string = activity.getResources().getString(R.string.shared_leave);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                MenuItems.addColoredItem(groupChannelActivity_onCreateOptionsMenu_lambda_0, groupChannelActivity_leaveId, string, androidx.core.content.ContextCompat.getColor(activity, R.color.coyo_red));
                return local;
            default:
                ChannelInfo channel = (ChannelInfo) obj;
                int groupChannelActivity_toggleMute = GroupChannelActivity.DEFAULT_FLAGS;
                int muted;
                // A muted value of null or false counts as unmuted, since only Boolean.TRUE
                // selects the muted message.
                if (Intrinsics.areEqual(channel.muted, Boolean.TRUE)) {
                    muted = R.string.messaging_channel_muted;
                } else {
                    muted = R.string.messaging_channel_unmuted;
                }
                Toasts.show(activity, muted);
                // invalidateOptionsMenu asks Android to recreate the options menu, so the menu can
                // reflect the mute change just toasted.
                activity.invalidateOptionsMenu();
                return local;
        }
    }
}
