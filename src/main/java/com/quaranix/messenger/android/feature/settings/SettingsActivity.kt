/*
 * Builds the settings screen. The layout is bound to SettingsViewModel, and each row (feedback
 * reminder, security, send feedback, licenses, content language) gets its texts and a click that
 * opens another activity. onResume stores whether system notifications are enabled under
 * "system_wide_push_activated". onCreate observes that preference through Rx, and each distinct
 * change makes the binding re-evaluate every expression, so the push row follows the system state.
 * The feedback reminder row is shown only for one domain from a fixed time on; otherwise its
 * header, row and divider are hidden.
 */
package com.quaranix.messenger.android.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.quaranix.bocconnect.engage.android.R
import javax.inject.Inject
import app.di.AppComponent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity as LicensesActivity
import db.toLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import kc.ActivitySettingsBinding
import od.arrayOfFeedbackCardCatalogName
import app.attachment.setVisibleIf
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import storage.SharedPrefsStorage
import preferences.PreferenceDefaults

class SettingsActivity :
    BaseActivity(R.layout.activity_settings, 5) {

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    val viewModel: SettingsViewModel by viewModels()

    /**
     * Back leaves the screen the same way as the toolbar's navigation button.
     */
    override fun onBackPressed() {
        finish()
    }

    val binding by viewBinding(ActivitySettingsBinding::bind)

    /**
     * Push may have been turned off or on in the system settings while this screen was away; the
     * push row follows the stored value.
     */
    override fun onResume() {
        super.onResume()
        // apply updates the in-memory preferences at once. That lets the Rx observer set up in
        // onCreate see the new value.
        sharedPrefsStorage.preferences.edit()
            .putBoolean("system_wide_push_activated", NotificationManagerCompat.from(this).areNotificationsEnabled())
            .apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefsStorage = (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage

        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this@SettingsActivity

        viewModel.mixpanelManager.trackScreenView("Settings")

        // Each event from the view model rebuilds the options menu.
        viewModel.pushNotificationsListener.observe(this) { invalidateOptionsMenu() }

        val model = viewModel
        // The value is delivered on the main-thread scheduler because the observer below touches
        // views.
        val systemSettingsConfiguration = model.sharedPrefsStorage.rxPreferences
            .getBoolean("system_wide_push_activated", PreferenceDefaults.SYSTEM_WIDE_PUSH_ACTIVATED).asObservable()
            .observeOn(model.mainThreadScheduler)
        // distinctUntilChanged drops repeats. For example, onResume writing true while true is
        // already stored causes no rebind. LATEST keeps only the newest value if the consumer
        // falls behind.
        systemSettingsConfiguration.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST).toLiveData()
            .observe(this) { binding.invalidateAll() }

        // epoch millis
        if (sharedPrefsStorage.domain == "tenant.example" && System.currentTimeMillis() >= 1571928600000L) {
            val feedbackReminder = binding.feedbackReminder
            feedbackReminder.title.text = getString(R.string.feedback_cards_reminder)

            // The stored value is used as an index into the catalog name array. A value outside
            // the array throws. Values written by the dialog below are dialog positions, so they
            // stay in range.
            val frequency = sharedPrefsStorage.feedbackCardCatalog
            feedbackReminder.subtitle.text = getString(arrayOfFeedbackCardCatalogName[frequency])

            // The labels keep the array's order, so the position the dialog reports is both the
            // stored value and the label index.
            val formattedFeedbackCardCatalog =
                arrayOfFeedbackCardCatalogName.map { getString(it) }.toTypedArray()

            binding.feedbackReminder.root.setOnClickListener {
                AlertDialog.Builder(this)
                    .setItems(formattedFeedbackCardCatalog) { dialog, value ->
                        sharedPrefsStorage.feedbackCardCatalog = value
                        dialog.dismiss()

                        // The subtitle is set by hand because nothing observes the stored value.
                        // Picking the second item stores 1 and shows label 1.
                        feedbackReminder.subtitle.text = formattedFeedbackCardCatalog[value]
                    }
                    .show()
            }
        } else {
            binding.feedbackReminder.root.visibility = View.GONE
            binding.feedbackHeader.visibility = View.GONE
            binding.feedbackDivider.visibility = View.GONE
        }

        val security = binding.security
        // Visibility is decided once, in onCreate. A change to the security settings shows up only
        // when the screen is recreated.
        security.root.setVisibleIf(viewModel.sharedPrefsStorage.hasSecuritySettings())

        viewModel.securityTitle.observe(this) { security.title.text = it }
        viewModel.securitySubtitle.observe(this) { security.subtitle.text = it }

        binding.security.root.setOnClickListener {
            startActivity(Intent(this, SecuritySettingsActivity::class.java))
        }

        val sendFeedback = binding.sendFeedback
        sendFeedback.title.text = getString(R.string.settings_send_feedback_title)
        sendFeedback.subtitle.text = getString(R.string.settings_send_feedback_subtitle)
        sendFeedback.root.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        val licenses = binding.licenses
        licenses.title.text = getString(R.string.settings_licenses_title)
        licenses.subtitle.text = getString(R.string.settings_licenses_subtitle)
        licenses.root.setOnClickListener {
            startActivity(Intent(this, LicensesActivity::class.java))
        }

        val contentLanguage = binding.contentLanguage
        viewModel.contentLanguageTitle.observe(this) { contentLanguage.title.text = it }
        viewModel.contentLanguageSubtitle.observe(this) { contentLanguage.subtitle.text = it }
        contentLanguage.root.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
    }
}
