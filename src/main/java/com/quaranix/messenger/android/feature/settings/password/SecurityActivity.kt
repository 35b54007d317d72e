package com.quaranix.messenger.android.feature.settings.password

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.FirebaseHandlerFactory
import app.ui.clicks.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quaranix.bocconnect.engage.android.R
import firebase.FirebaseUtils
import kotlinx.coroutines.Dispatchers
import settings.PasswordStateHolder
import storage.SharedPrefsStorage

/**
 * The app-lock screen: hosts PasswordFragment, which gets this screen's extras as its arguments,
 * and hands back presses to the fragment on top.
 */
class SecurityActivity : BaseActivity(R.layout.activity_security) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Also fragments that the fragment manager restores get their dependencies.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is PasswordFragment) {
                    inject(f)
                }
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is PasswordFragment) {
                    showDialogs(f)
                }
            }
        }, false)
        super.onCreate(savedInstanceState)
        val toolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(R.id.container) as? PasswordFragment
                if (fragment == null || !fragment.onBackPressed()) {
                    finish()
                }
            }
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, PasswordFragment().apply { arguments = intent.extras ?: Bundle() })
                .commit()
        }
    }

    /**
     * Shows the dialogs the fragment's view model asks for and hands the answers back to it.
     */
    private fun showDialogs(fragment: PasswordFragment) {
        val viewModel = ViewModelProvider(fragment)[SecurityViewModel::class.java]
        viewModel.dialog.observe(fragment.viewLifecycleOwner) { request ->
            if (request == null) return@observe
            MaterialAlertDialogBuilder(this)
                .setTitle(request.title)
                .setMessage(request.text)
                .setCancelable(false)
                .setPositiveButton(request.positiveButton) { _, _ -> viewModel.answerDialog(true) }
                .setNegativeButton(request.negativeButton) { _, _ -> viewModel.answerDialog(false) }
                .show()
        }
    }

    private fun inject(fragment: PasswordFragment) {
        val component = generatedComponent() as AppComponent
        fragment.sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage
        fragment.passwordStateHolder = component.passwordStateHolderProvider.get() as PasswordStateHolder
        fragment.mainDispatcher = Dispatchers.Main
        fragment.mainRouterFactory = FirebaseHandlerFactory(component)
        fragment.firebaseUtils = FirebaseUtils()
    }
}
