package drawer

import android.app.Activity
import android.content.Intent
import android.view.View
import app.channel.ui.ChannelActivity
import app.entity.MessageCreator

/**
 * The side menu of a screen, shown in menuView; entries picked in it open through [navigator].
 */
class DrawerMenu(
    activity: Activity,
    val menuView: View,
) {
    val navigator = Navigator(activity)

    inner class Navigator(val activity: Activity) {

        /**
         * Opens the channel's chat; with closeDrawer the menu is hidden behind it.
         */
        fun openConversation(conversation: MessageCreator, closeDrawer: Boolean) {
            activity.startActivity(Intent(activity, ChannelActivity::class.java).putExtra("channelId", conversation.id))
            if (closeDrawer) {
                menuView.visibility = View.GONE
            }
        }
    }
}
