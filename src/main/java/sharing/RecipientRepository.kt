package sharing

import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The users and pages an item can be shared with, as the backend finds them.
 */
class RecipientRepository(val apiInterface: CoyoApiInterface)
