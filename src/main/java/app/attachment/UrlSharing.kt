package app.attachment

import android.content.Context
import android.content.Intent

/**
 * Lets the user pick an app to send url to, as plain text.
 */
fun shareUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(intent, null))
}
