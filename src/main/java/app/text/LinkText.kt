package app.text

import android.util.Patterns

/**
 * Whether the word typed by the user is a web address, e.g. "example.com/a" or
 * "https://example.com".
 */
fun formatText(text: String): Boolean = Patterns.WEB_URL.matcher(text).matches()
