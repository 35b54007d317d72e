/*
 * Binds a user profile widget. With UserProfileData, it puts the profile on the binding and shows
 * the contact container instead of the not-found text. It shows or hides each contact field with
 * its label, attaches action listeners to the card, email and phone, and loads the avatar through
 * ImageLoader. With any other data, it shows translated not-found text. onLinkClick opens a given
 * URL with UrlNavigator.
 */
package app.widget

import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.UserProfileWidgetSettings
import translations.TranslationsRepository
import translations.TranslationsRepository as TranslationsStringProvider
import image.ImageLoader
import bindings.UserProfileWidgetBinding
import widgetmodel.UserProfileData
import widgetmodel.WidgetItem
import navigation.Navigator
import navigation.UrlNavigator
import app.attachment.ViewUtils
import widget.feed.WidgetViewHolder
import links.LinkClickListener
import intents.IntentHandler

/** WidgetViewHolder that renders a user profile card. */
internal class UserProfileWidgetViewHolder(
    binding: UserProfileWidgetBinding,
    private val urlNavigator: UrlNavigator,
    val navigator: Navigator,
    val intentHandler: IntentHandler,
    private val imageLoader: ImageLoader,
    private val translations: TranslationsRepository,
) : WidgetViewHolder(binding), LinkClickListener {

    override fun bind(widget: WidgetItem, n: Int) {
        // This cast throws ClassCastException unless the item carries UserProfileWidgetSettings.
        val settings = widget.settings as UserProfileWidgetSettings
        val b = binding as UserProfileWidgetBinding
        val profile = widget.data

        // Both branches set the visibility of noContactText and contactContainer, so a reused view
        // does not keep the other branch's state.
        if (profile is UserProfileData) {
            b.profile = profile
            ViewUtils.setVisible(b.noContactText, false); ViewUtils.setVisible(b.contactContainer, true)

            // showContactDetails toggles the whole detail block, while the per-field hiding below
            // still applies inside it.
            ViewUtils.setVisible(b.contactDetail, settings.showContactDetails)
            // A label hides with its field, so a missing email, phone or department hides both views.
            ViewUtils.setTextOrHide(b.email, profile.email);  ViewUtils.hideIfNullOrBlank(b.emailLabel, profile.email)
            ViewUtils.setTextOrHide(b.phone, profile.phone);  ViewUtils.hideIfNullOrBlank(b.phoneLabel, profile.phone)
            ViewUtils.setTextOrHide(b.department, profile.department);  ViewUtils.hideIfNullOrBlank(b.departmentLabel, profile.department)
            // The external-member marker is visible only when isExternal is true.
            ViewUtils.setVisible(b.externalWorkspaceMember, profile.isExternal)

            // Each view gets its own listener with a distinct third argument: 0 for the card, 1
            // for the email and 2 for the phone.
            ViewUtils.setClickListener(UserProfileActionListener(profile, this, 0), b.root)
            ViewUtils.setClickListener(UserProfileActionListener(profile, this, 1), b.email)
            ViewUtils.setClickListener(UserProfileActionListener(profile, this, 2), b.phone)

            // The initials and color are passed with the URL, together with both the image view
            // and the name view.
            imageLoader.loadAvatar(
                url = profile.avatarUrl,
                color = profile.color,
                displayNameInitials = profile.initials,
                avatarImage = b.avatar.avatarImage,
                avatarImageFallback = b.avatar.avatarName,
            )
        } else {
            b.contactText = (translations as TranslationsStringProvider)
                .getLiveString(R.string.widget_user_profile_not_found)
            ViewUtils.setVisible(b.noContactText, true); ViewUtils.setVisible(b.contactContainer, false)
        }
    }

    override fun onLinkClick(url: String) {
        urlNavigator.open(url)
    }
}
