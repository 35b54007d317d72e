/*
 * Lambda body for the single-channel screen, chosen by mode. Mode 0 fills an options menu with
 * chat details, files, mute, unmute, pin, unpin and archive entries, each at the index that
 * ChannelMenuItem.Companion gives it. Any other mode shows a toast for the channel's mute state
 * and asks the activity to rebuild its menu.
 */
package app.channel.ui;

import android.view.Menu;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;

import model.ChannelInfo;
import app.toast.Toasts;
import app.widget.MenuItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelMenuFunction implements Function1 {
    public final int mode;
    public final SingleChannelActivity activity;

    public ChannelMenuFunction(SingleChannelActivity singleChannelActivity, int mode) {
        this.mode = mode;
        this.activity = singleChannelActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // adds the channel menu items
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter(menu, "$this$menu");

                MenuItemMapper lookup = ChannelMenuItem.Companion;
                // Every entry gets its index from the same indexOfPrimary lookup, so the order of
                // ChannelMenuItem decides the index passed to MenuItems.
                int indexOfCHAT_DETAILS = lookup.indexOfPrimary(ChannelMenuItem.CHAT_DETAILS);
                String string = activity.getResources().getString(R.string.messaging_channel_details);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The details and archive entries take a resolved string and a color. The entries
                // in between pass only a string resource.
                MenuItems.addColoredItem(
                        menu, indexOfCHAT_DETAILS, string, androidx.core.content.ContextCompat.getColor(activity, R.color.toolbar_title_color));

                MenuItems.addItem(menu, lookup.indexOfPrimary(ChannelMenuItem.FILES), R.string.messaging_channel_media);
                // Mute and unmute, and pin and unpin, are all added here. This function does not
                // choose between the members of each pair.
                MenuItems.addItem(menu, lookup.indexOfPrimary(ChannelMenuItem.MUTE_CHANNEL), R.string.messaging_channel_mute);
                MenuItems.addItem(menu, lookup.indexOfPrimary(ChannelMenuItem.UNMUTE_CHANNEL), R.string.messaging_channel_unmute);
                MenuItems.addItem(menu, lookup.indexOfPrimary(ChannelMenuItem.PIN_CHANNEL), R.string.messaging_channel_pin);
                MenuItems.addItem(menu, lookup.indexOfPrimary(ChannelMenuItem.UNPIN_CHANNEL), R.string.messaging_channel_unpin);

                int indexOfARCHIVE_CHAT = lookup.indexOfPrimary(ChannelMenuItem.ARCHIVE_CHAT);
                String string2 = activity.getResources().getString(R.string.shared_archive);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                MenuItems.addColoredItem(
                        menu, indexOfARCHIVE_CHAT, string2, androidx.core.content.ContextCompat.getColor(activity, R.color.coyo_red));

                return Unit.INSTANCE;
            }
            default: {
                // shows the channel's mute state and refreshes the menu
                ChannelInfo channel = (ChannelInfo) obj;
                Toasts.show(
                        activity,
                        Intrinsics.areEqual(channel.muted, Boolean.TRUE)
                                ? R.string.messaging_channel_muted
                                : R.string.messaging_channel_unmuted);
                // Rebuilding the options menu lets it reflect the channel's new state.
                activity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            }
        }
    }
}
