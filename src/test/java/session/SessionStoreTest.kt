package session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.SharedPrefsStorage

/**
 * Logging out on the device: the session goes, the chosen backend stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {

    private val sharedPrefsStorage = SharedPrefsStorage(ApplicationProvider.getApplicationContext())

    @Test
    fun clearEndsTheSessionAndKeepsTheBackend() {
        sharedPrefsStorage.preferences.edit()
            .putBoolean("logged_in", true)
            .putString("current_user_id", "user-1")
            .putString("backend_host", "intranet.test")
            .putBoolean("has_to_agree_terms", true)
            .commit()
        sharedPrefsStorage.setTokens("access", "refresh")
        sharedPrefsStorage.setClientId("client-1")
        sharedPrefsStorage.setFeatureFlags(setOf("USE_MESSAGING"))
        val sessionStore = SessionStore(sharedPrefsStorage)
        assertEquals("user-1", sessionStore.userId())

        sessionStore.clear()

        assertFalse(sharedPrefsStorage.isLoggedIn())
        assertEquals("", sessionStore.userId())
        assertNull(sharedPrefsStorage.accessToken())
        assertFalse(sharedPrefsStorage.hasRefreshToken())
        assertEquals("", sharedPrefsStorage.getClientId())
        assertTrue(sharedPrefsStorage.getFeatureFlags().isEmpty())
        assertEquals(false, sharedPrefsStorage.observeSystemWideTermsRequired().blockingFirst())
        assertEquals("intranet.test", sharedPrefsStorage.getBackendHost())
    }
}
