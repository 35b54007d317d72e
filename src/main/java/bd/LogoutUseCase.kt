package bd

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.rxjava3.core.Completable
import storage.SharedPrefsStorage

/**
 * Signs the user out: the backend stops the pushes to this device, then the session and the
 * user's data are forgotten. A failed request does not keep the user signed in.
 */
class LogoutUseCase(
    private val apiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    operator fun invoke(): Completable =
        apiInterface.unregisterDevice(sharedPrefsStorage.getClientId())
            .ignoreElement()
            .onErrorComplete()
            .doOnComplete {
                sharedPrefsStorage.clearSession()
                sharedPrefsStorage.clearUserData()
            }
}
