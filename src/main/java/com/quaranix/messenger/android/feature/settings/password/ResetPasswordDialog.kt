package com.quaranix.messenger.android.feature.settings.password

import android.app.ActivityManager
import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaranix.bocconnect.engage.android.R

/**
 * Offered when the passcode is forgotten: the only way past the lock is to reset the app.
 */
class ResetPasswordDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.security_reset_app_confirmation_title)
            .setMessage(R.string.security_reset_app_confirmation_subtitle)
            .setPositiveButton(R.string.security_reset_app_button) { _, _ -> resetApp() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()

    /**
     * Deletes all of the app's data on this device, the passcode and the session with it; the
     * system then ends the app.
     */
    private fun resetApp() {
        ContextCompat.getSystemService(requireContext(), ActivityManager::class.java)
            ?.clearApplicationUserData()
    }
}
