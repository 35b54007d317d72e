package com.quaranix.messenger.android.feature.launch

import android.os.Bundle
import app.di.AppComponent
import app.di.FirebaseHandlerFactory
import app.ui.clicks.BaseActivity
import firebase.FirebaseUtils
import navigation.Navigator

/**
 * The launcher. It shows nothing itself: the launch router opens the first screen, with the push
 * notification the app was opened from, if any, and this screen closes.
 */
class LaunchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are parsed only when present; without them the router gets no payload.
        val payload = intent.extras?.let { FirebaseUtils().getPayload(it) }
        FirebaseHandlerFactory(generatedComponent() as AppComponent)
            .createFirebaseHandler(this, payload, Navigator(this))
            .routeOnLaunch()
        finish()
    }
}
