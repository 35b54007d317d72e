package dd

import androidx.annotation.StringRes
import com.quaranix.bocconnect.engage.android.R

/**
 * A field of a colleague's profile that can be opened in another app, by the key the contact
 * stores it under.
 */
enum class ContactField(val key: String, @StringRes val label: Int) {
    EMAIL("email", R.string.contact_field_email),
    PHONE("phone", R.string.contact_field_phone),
    MOBILE("mobile", R.string.contact_field_mobile),
    WEBSITE("website", R.string.contact_field_website),
    LOCATION("location", R.string.contact_field_location),
    OFFICE("office", R.string.contact_field_office)
}
