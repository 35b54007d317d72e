package dd

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

/**
 * Opens a profile value in an app the user picks: an e-mail address in a mail app, a phone number
 * in the dialer, a web address in a browser, anything else as a place on a map.
 */
class LinkOpener(private val context: Context) {

    fun openWithChooser(value: String, title: String) {
        val uri = when {
            Patterns.EMAIL_ADDRESS.matcher(value).matches() -> Uri.fromParts("mailto", value, null)
            Patterns.PHONE.matcher(value).matches() -> Uri.fromParts("tel", value, null)
            Patterns.WEB_URL.matcher(value).matches() ->
                Uri.parse(if (value.contains("://")) value else "https://$value")
            else -> Uri.parse("geo:0,0?q=" + Uri.encode(value))
        }
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), title))
    }
}
