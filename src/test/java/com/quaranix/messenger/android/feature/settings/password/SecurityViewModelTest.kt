package com.quaranix.messenger.android.feature.settings.password

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import security.PasswordComplexity
import settings.PasswordStateHolder
import storage.SharedPrefsStorage
import translations.TranslationsRepository

/**
 * The app lock's rules: which passcode unlocks, what is stored of it, and the lock state the view
 * model keeps while the lock screen lives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityViewModelTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var sharedPrefsStorage: SharedPrefsStorage
    private lateinit var passwordStateHolder: PasswordStateHolder
    private lateinit var translationsRepository: TranslationsRepository

    @Before
    fun setUp() {
        val component = AppComponent(application)
        sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        passwordStateHolder = PasswordStateHolder(Dispatchers.Default, sharedPrefsStorage)
        translationsRepository = TranslationsRepository(application, component.apiInterfaceProvider.get() as CoyoApiInterface)
    }

    private fun viewModel() = SecurityViewModel(sharedPrefsStorage, passwordStateHolder, translationsRepository)

    @Test
    fun `only the saved passcode unlocks`() {
        val viewModel = viewModel()
        viewModel.savePassword("2468")

        assertEquals("2468", viewModel.decryptPassword("2468"))
        assertNotEquals("1357", viewModel.decryptPassword("1357"))
        assertNotEquals("246", viewModel.decryptPassword("246"))
        // a new view model, as after a restart, reads the same stored passcode
        assertEquals("2468", viewModel().decryptPassword("2468"))
    }

    @Test
    fun `the passcode is stored encrypted`() {
        viewModel().savePassword("2468")

        assertTrue(passwordStateHolder.hasPassword())
        assertFalse(sharedPrefsStorage.password.contains("2468"))
        assertTrue(sharedPrefsStorage.salt.isNotEmpty())
        assertTrue(sharedPrefsStorage.initialVector.isNotEmpty())
    }

    @Test
    fun `without a passcode no input unlocks`() {
        assertFalse(passwordStateHolder.hasPassword())
        assertNotEquals("0000", viewModel().decryptPassword("0000"))
    }

    @Test
    fun `setting a passcode needs no unlock right after`() {
        val viewModel = viewModel()
        assertFalse(viewModel.skipUnlockScreen)

        viewModel.savePassword("123456")

        assertTrue(viewModel.skipUnlockScreen)
    }

    @Test
    fun `the complexity comes from the settings`() {
        assertEquals(PasswordComplexity.LOW, viewModel().passwordComplexity.value)

        sharedPrefsStorage.preferences.edit().putString("password_complexity", "HIGH").commit()

        assertEquals(PasswordComplexity.HIGH, viewModel().passwordComplexity.value)
    }

    @Test
    fun `biometrics are not offered once the attempts are used up`() {
        val viewModel = viewModel()
        sharedPrefsStorage.invalidUnlockAttempts = SecurityViewModel.MAX_UNLOCK_ATTEMPTS - 1
        assertTrue(viewModel.isBiometricAllowed())

        sharedPrefsStorage.invalidUnlockAttempts = SecurityViewModel.MAX_UNLOCK_ATTEMPTS

        assertFalse(viewModel.isBiometricAllowed())
    }

    @Test
    fun `the lock screen counts as shown while its view model lives`() {
        assertEquals(false, passwordStateHolder.lockScreenShown.value)
        val store = ViewModelStore()
        store.put("lock", viewModel())

        assertEquals(true, passwordStateHolder.lockScreenShown.value)

        store.clear()

        assertEquals(false, passwordStateHolder.lockScreenShown.value)
    }

    @Test
    fun `an unlock ends a running lock timeout`() {
        val viewModel = viewModel()
        passwordStateHolder.startTimeout()
        // the timeout runs for a minute, so it has not run out yet
        assertFalse(passwordStateHolder.isTimedOut())

        viewModel.onUnlocked()

        assertNull(passwordStateHolder.job)
        assertFalse(passwordStateHolder.isTimedOut())
    }

    @Test
    fun `a dialog answer reaches the one who asked`() {
        val viewModel = viewModel()
        val answers = viewModel.showDialog(1, 2, 3, 4)
        assertEquals(SecurityViewModel.DialogRequest(1, 2, 3, 4), viewModel.dialog.value)

        viewModel.answerDialog(true)

        assertEquals(true, answers.value)
        assertNull(viewModel.dialog.value)
    }
}
