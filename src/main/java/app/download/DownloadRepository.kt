package app.download

import android.content.res.Resources
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import storage.SharedPrefsStorage

/**
 * Files downloaded from the backend, named with the app's resources.
 */
class DownloadRepository(
    val apiInterface: CoyoApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage,
    val resources: Resources
)
