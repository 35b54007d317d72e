package com.quaranix.messenger.android.feature.terms

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import app.di.AppComponent
import app.home.CallbackHandler
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import kc.AcceptTermsBinding
import storage.SharedPrefsStorage
import terms.TermsNavigation

/**
 * The network's terms of use. Opened with "show_only_terms" it only shows them; otherwise the
 * user accepts them and goes home, or declines them and is signed out.
 */
class AcceptTermsActivity : BaseActivity(R.layout.accept_terms) {

    val viewModel: AcceptTermsViewModel by viewModels()
    val binding by viewBinding(AcceptTermsBinding::bind)
    val sharedPrefsStorage by lazy {
        (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        if (viewModel.showOnlyTerms) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener { finish() }
        }

        viewModel.terms.observe(this) { terms ->
            binding.toolbar.title = terms.title
            // Relative references in the terms resolve against the backend.
            terms.text?.takeIf { it.isNotEmpty() }?.let {
                binding.webView.loadDataWithBaseURL(sharedPrefsStorage.baseUrl, it, "text/html", "utf-8", null)
            }
        }
        viewModel.accepted.observe(this) { accepted ->
            if (accepted) CallbackHandler(this, 29).invoke(TermsNavigation.GO_TO_HOME)
        }
        viewModel.loadTerms()
    }

    /**
     * Accept and decline are offered only while the terms still wait for an answer.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!viewModel.showOnlyTerms) {
            menuInflater.inflate(R.menu.menu_accept_terms, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.acceptTerms -> {
            viewModel.acceptTerms()
            true
        }
        R.id.declineTerms -> {
            CallbackHandler(this, 29).invoke(TermsNavigation.PERFORM_LOGOUT)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
