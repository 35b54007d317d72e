package intents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands contact actions to the apps of the device: mail for an email address, the dialer for a
 * phone number.
 */
class IntentHandler(private val context: Context) {

    fun sendEmail(address: String) {
        start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
    }

    fun dial(number: String) {
        start(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    }

    /**
     * Outside an activity the intent needs a new task to start from.
     */
    private fun start(intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
