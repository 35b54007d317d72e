package activity

import app.di.AppComponent
import app.di.FirebaseHandlerFactory
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import firebase.FirebaseUtils

/**
 * Base of BiometricBlockedActivity: shows its layout and fills its injected fields from the
 * application's component before its onCreate runs. Any other subclass fails the cast in inject.
 */
abstract class ClickListener : BaseActivity(R.layout.activity_biometric_blocked) {

    init {
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        val activity = this as BiometricBlockedActivity
        activity.mainRouterFactory = FirebaseHandlerFactory(generatedComponent() as AppComponent)
        activity.firebaseUtils = FirebaseUtils()
    }
}
