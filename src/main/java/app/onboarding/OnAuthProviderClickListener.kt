package app.onboarding

import com.quaranix.messenger.android.io.model.receive.AuthProvider

/**
 * Hears which of the backend's sign-in providers the user picked.
 */
interface OnAuthProviderClickListener {
    fun onProviderClick(provider: AuthProvider)
}
