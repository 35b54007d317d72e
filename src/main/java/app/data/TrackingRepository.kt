package app.data

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import storage.SharedPrefsStorage

/**
 * Usage events sent to the backend for the signed-in user.
 */
class TrackingRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage
)
