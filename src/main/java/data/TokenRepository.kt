package data

import storage.SharedPrefsStorage

/**
 * The session's bearer token, for the feed tabs that load content outside the API client.
 */
class TokenRepository(private val sharedPrefsStorage: SharedPrefsStorage) {

    /**
     * Null while signed out.
     */
    val accessToken: String?
        get() = sharedPrefsStorage.accessToken()
}
