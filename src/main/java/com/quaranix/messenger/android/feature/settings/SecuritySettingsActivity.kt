package com.quaranix.messenger.android.feature.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import app.di.AppComponent
import app.ui.clicks.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import security.PasswordState
import storage.SharedPrefsStorage

/**
 * The app lock settings: turn the passcode lock on or off, unlock with biometrics, change the
 * passcode. The passcode itself is entered on SecurityActivity.
 */
class SecuritySettingsActivity : BaseActivity(R.layout.activity_security_settings) {

    lateinit var sharedPrefsStorage: SharedPrefsStorage

    private lateinit var appLockSwitch: SwitchMaterial
    private lateinit var biometricSwitch: SwitchMaterial
    private lateinit var changePasscode: TextView

    /**
     * The lock is on once a new passcode was confirmed; leaving the passcode screen keeps it off.
     */
    private val setPasscode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            sharedPrefsStorage.isAppLockEnabled = true
        }
    }

    /**
     * The right passcode has removed it; the lock is off.
     */
    private val disablePasscode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            sharedPrefsStorage.isAppLockEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefsStorage = (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
        ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener { finish() }
        appLockSwitch = ActivityCompat.requireViewById(this, R.id.app_lock_switch)
        biometricSwitch = ActivityCompat.requireViewById(this, R.id.biometric_switch)
        changePasscode = ActivityCompat.requireViewById(this, R.id.change_passcode)
        changePasscode.setOnClickListener {
            setPasscode.launch(passwordScreen(PasswordState.SET_PASSWORD).putExtra("key_change_password", true))
        }
    }

    /**
     * Shows the stored state each time, as the passcode screen changes it.
     */
    override fun onResume() {
        super.onResume()
        val locked = sharedPrefsStorage.isAppLockEnabled && sharedPrefsStorage.hasPasscode()
        appLockSwitch.setOnCheckedChangeListener(null)
        appLockSwitch.isChecked = locked
        appLockSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setPasscode.launch(passwordScreen(PasswordState.SET_PASSWORD))
            } else {
                disablePasscode.launch(passwordScreen(PasswordState.DISABLE_PASSWORD))
            }
        }
        biometricSwitch.isVisible = locked
        biometricSwitch.setOnCheckedChangeListener(null)
        biometricSwitch.isChecked = sharedPrefsStorage.biometricUnlock
        biometricSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharedPrefsStorage.biometricUnlock = isChecked
            // Switching biometrics on asks for them once right away.
            if (isChecked) {
                startActivity(passwordScreen(PasswordState.AUTH_BIOMETRIC))
            }
        }
        changePasscode.isVisible = locked
    }

    private fun passwordScreen(state: PasswordState): Intent =
        Intent(this, SecurityActivity::class.java)
            .putExtra("key_password_state", state.name)
            .putExtra("key_password_complexity", sharedPrefsStorage.passwordComplexity)
}
