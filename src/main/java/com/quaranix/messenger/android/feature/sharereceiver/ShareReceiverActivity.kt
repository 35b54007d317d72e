package com.quaranix.messenger.android.feature.sharereceiver

import app.di.AppComponent
import app.ui.clicks.BaseActivity
import storage.SharedPrefsStorage

/**
 * Receives what other apps share into this one.
 */
class ShareReceiverActivity : BaseActivity() {

    val sessionManager by lazy {
        (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
    }
}
