/*
 * Builds the About screen from row views in the binding, each with a title, an optional value view
 * and an arrow. Row titles come from translated LiveData in AboutViewModel and follow this
 * activity's lifecycle, while values such as the domain and the server version are read once from
 * shared preferences at creation. The privacy and legal rows open URLs from the feature manager's
 * legal documents, and the terms row starts the terms acceptance activity. The crash reporting
 * switch writes the user's choice to both the crash proxy and preferences, and opening the screen
 * records an "About" state change with the analytics tracker.
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.quaranix.bocconnect.engage.android.R
import kc.ActivityAboutBinding
import app.ui.clicks.BaseActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity as SharedTermsOfUseActivity
import app.ui.binding.viewBinding
import crash.CrashProxyImpl

class AboutActivity : BaseActivity(R.layout.activity_about, 18) {
    private val viewModel by viewModels<AboutViewModel>()
    val binding: ActivityAboutBinding by viewBinding(ActivityAboutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar navigation goes through onBackPressed, which this activity overrides to simply
        // finish.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.termsContainer.apply {
            val featurePreferences = viewModel.featureManager.sharedPrefsStorage
            // The terms row is visible only when both features are supported; otherwise the whole
            // row is hidden and its click listener can never fire.
            layoutContainer.isVisible = featurePreferences.isSharedTermsAcceptanceSupported() &&
                featurePreferences.isMandatoryPrivacyPolicySupported()
            // The terms row shows neither a value nor an arrow, only its title.
            operationView.isVisible = false
            arrow.isVisible = false
            layoutContainer.setOnClickListener {
                startActivity(Intent(this@AboutActivity, SharedTermsOfUseActivity::class.java))
            }
            viewModel.termsOfUseTitle.observe(this@AboutActivity) { titleTextView.text = it }
        }
        // Lets LiveData referenced from the layout's binding expressions update while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.privacyContainer.apply {
            operationView.isVisible = false
            arrow.isVisible = true
            layoutContainer.setOnClickListener {
                // A missing or blank privacy URL turns the click into a no-op; only a non-blank
                // URL reaches openChromeTabs.
                viewModel.featureManager.legalDocumentsUrl?.privacyPolicy
                    ?.takeIf { it.isNotBlank() }
                    ?.let { openChromeTabs(it) }
            }
            viewModel.privacyPolicyTitle.observe(this@AboutActivity) { titleTextView.text = it }
        }
        binding.legalContainer.apply {
            operationView.isVisible = false
            arrow.isVisible = true
            layoutContainer.setOnClickListener {
                // Same rule as the privacy row: a missing or blank imprint URL does nothing.
                viewModel.featureManager.legalDocumentsUrl?.imprint
                    ?.takeIf { it.isNotBlank() }
                    ?.let { openChromeTabs(it) }
            }
            viewModel.legalInformationTitle.observe(this@AboutActivity) { titleTextView.text = it }
        }

        binding.firebaseCrashlyticsContainer.apply {
            // The row is hidden only when "mobile_crash_report_active" is stored as false; a
            // missing key counts as true.
            layoutContainer.isVisible = viewModel.sharedPrefsStorage.preferences.getBoolean("mobile_crash_report_active", true)
            // The listener is attached before the initial isChecked assignment below, so a stored
            // true flips the switch from its unchecked default, fires this listener and pushes the
            // value to the crash proxy as well.
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                (viewModel.firebaseDataService.crashProxy as CrashProxyImpl).enabled = isChecked
                viewModel.sharedPrefsStorage.preferences.edit().putBoolean("firebase_crashlytics_enabled_by_user", isChecked).apply()
            }
            // A missing preference reads as true, so crash reporting starts switched on until the
            // user turns it off.
            switchButton.isChecked = viewModel.sharedPrefsStorage.preferences.getBoolean("firebase_crashlytics_enabled_by_user", true)
            viewModel.crashlyticsTitle.observe(this@AboutActivity) { titleTextView.text = it }
            viewModel.crashlyticsSubtitle.observe(this@AboutActivity) { descriptionTextView.text = it }
        }
        binding.domainContainer.apply {
            operationView.apply {
                // Read once at creation; a domain change shows only after the activity is
                // recreated.
                text = viewModel.sharedPrefsStorage.domain
                isVisible = true
            }
            arrow.isVisible = false
            viewModel.domainTitle.observe(this@AboutActivity) { titleTextView.text = it }
        }

        binding.mobileVersionContainer.apply {
            // Unlike the other rows, this title is fetched once with getString rather than
            // observed from the view model.
            titleTextView.text = getString(R.string.about_app_version)
            operationView.apply {
                // The value reads as the fixed version name followed by the fixed number in
                // parentheses.
                text = String.format("%s (%s)", "6.38.2", 2090884869)
                isVisible = true
            }
            arrow.isVisible = false
        }

        binding.serverVersionContainer.apply {
            operationView.apply {
                // A null backendVersion leaves the value empty; otherwise, for example, major 3,
                // minor 1 and patch 0 show as "3.1.0".
                text = viewModel.sharedPrefsStorage.backendVersion?.run { "$major.$minor.$patch" }
                isVisible = true
            }
            arrow.isVisible = false
            viewModel.serverVersionTitle.observe(this@AboutActivity) { titleTextView.text = it }
        }

        // The window title follows the translated about_title, with an empty string as the
        // default.
        viewModel.liveString(R.string.about_title, "").observe(this@AboutActivity) { title = it }

        viewModel.mixpanelManager.trackStateChange("About")
    }

    /**
     * Back does nothing but finish, so no other back handling runs here.
     */
    override fun onBackPressed() {
        finish()
    }
}
