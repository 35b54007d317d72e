package com.quaranix.messenger.android.feature.onboard.weblogin

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import app.base.BaseScreen
import app.base.LoadingOverlay
import app.di.AppComponent
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityWebLoginBinding
import storage.SharedPrefsStorage

/**
 * Signs the user in on the backend's own login page; the home screen replaces it once the session
 * is set up.
 */
class WebLoginActivity : BaseActivity(R.layout.activity_web_login), BaseScreen {

    val viewModel: WebLoginViewModel by viewModels()
    val binding by viewBinding(ActivityWebLoginBinding::bind)
    private val loadingOverlay by lazy { LoadingOverlay(this) }

    override fun loadingIndicator(): LoadingOverlay = loadingOverlay

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPrefsStorage = (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(sharedPrefsStorage.baseUrl)
        viewModel.loginStateLiveData.observe(this, DispatchingObserver(this, 18))
    }
}
