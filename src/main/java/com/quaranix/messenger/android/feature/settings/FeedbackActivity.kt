package com.quaranix.messenger.android.feature.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R

/**
 * Send feedback: opens the user's mail app with a message to the feedback address, the device and
 * app details already below the text, and closes again.
 */
class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appName = getString(R.string.app_name)
        // SENDTO with a bare mailto: URI limits the choice to mail apps.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, appName))
            .putExtra(
                Intent.EXTRA_TEXT,
                getString(
                    R.string.feedback_body,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    appName,
                    "6.38.2",
                    2090884869,
                    packageName,
                ),
            )
        startActivity(Intent.createChooser(mail, getString(R.string.shared_choose_app)))
        finish()
    }
}
