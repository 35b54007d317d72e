package app.domain

import com.quaranix.messenger.android.io.api.OnboardApiInterface
import storage.SharedPrefsStorage

/**
 * The onboarding calls, before a user is signed in.
 */
class OnboardRepository(
    val onboardApiInterface: OnboardApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage
)
