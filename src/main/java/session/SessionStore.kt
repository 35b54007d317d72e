package session

import storage.SharedPrefsStorage

/**
 * The signed-in user's session as kept on the device.
 */
class SessionStore(
    private val sharedPrefsStorage: SharedPrefsStorage
) {

    fun userId(): String = sharedPrefsStorage.currentUserId()

    /**
     * Signs the user out on this device: what belongs to the session is removed, the backend the
     * user chose stays for the next login.
     */
    fun clear() {
        sharedPrefsStorage.clearSession()
    }
}
