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
import weblogin.WebLoginBridge
import weblogin.WebLoginEventJsonAdapter

/**
 * Signs the user in on the backend's own login page; the home screen replaces it once the session
 * is set up. The page reports to the app through the bridge; a single sign-on that the page sends
 * to the system browser comes back through ReceiveSsoCallbackActivity.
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
        val bridge = WebLoginBridge(sharedPrefsStorage, WebLoginEventJsonAdapter())
        bridge.viewModel = viewModel
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(bridge, "AndroidJavascriptBridge")
        // The provider's login page, under the api context the login was started with.
        val providerSlug = intent.getStringExtra(EXTRA_PROVIDER_SLUG)
        binding.webView.loadUrl(
            "${sharedPrefsStorage.baseUrl}${sharedPrefsStorage.apiContext}/authentication/providers/$providerSlug/login?clientType=ENGAGE"
        )
        viewModel.loginStateLiveData.observe(this, DispatchingObserver(this, 18))
    }

    companion object {
        /**
         * The slug of the sign-in provider whose login page is shown.
         */
        const val EXTRA_PROVIDER_SLUG = "provider_slug"
    }
}
