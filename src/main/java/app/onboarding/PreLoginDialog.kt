package app.onboarding

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaranix.bocconnect.engage.android.R

/**
 * Shown once the login options of the entered domain are loaded: it names the domain the user is
 * about to log in to, and Continue opens the login form.
 */
class PreLoginDialog : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		MaterialAlertDialogBuilder(requireContext())
			.setTitle(R.string.auth_login_headline)
			.setMessage(requireArguments().getString("domain"))
			.setPositiveButton(R.string.shared_continue) { _, _ ->
				findNavController().navigate(R.id.action_preLoginDialog_to_loginFragment)
			}
			.setNegativeButton(R.string.shared_cancel, null)
			.create()
}
