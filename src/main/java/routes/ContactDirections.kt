package routes

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ag.Contact
import com.quaranix.bocconnect.engage.android.R

/**
 * The navigation actions of the colleague list, as the contacts graph declares them.
 */
class ContactDirections private constructor() {

    /**
     * Opens the colleague's profile; ContactDetailsFragment reads the "contactId" argument.
     */
    private data class ToContact(val contactId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_contactListFragment_to_contactDetailsFragment

        override val arguments: Bundle
            get() = bundleOf("contactId" to contactId)
    }

    companion object {
        fun toContact(contact: Contact): NavDirections = ToContact(contact.id)
    }
}
