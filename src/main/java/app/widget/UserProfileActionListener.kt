package app.widget

import android.view.View
import widgetmodel.UserProfileData

/**
 * Taps in a user profile widget. action 0 (the card) opens the user's profile, 1 writes an email
 * and 2 calls the phone number; a missing address or number does nothing.
 */
internal class UserProfileActionListener(
    private val profile: UserProfileData,
    private val holder: UserProfileWidgetViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> holder.navigator.openProfile(profile.userId)
            1 -> profile.email?.let { holder.intentHandler.sendEmail(it) }
            else -> profile.phone?.let { holder.intentHandler.dial(it) }
        }
    }
}
