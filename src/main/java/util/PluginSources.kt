package util

import android.net.Uri

/**
 * The address a plugin widget's frame loads: the plugin's url with the widget's issuer (which the
 * plugin names in every message it posts back) and the entry point to show.
 */
fun buildPluginSrc(issuer: String, pluginUrl: String, entryPoint: String): String =
    Uri.parse(pluginUrl).buildUpon()
        .appendQueryParameter("iss", issuer)
        .appendQueryParameter("entry", entryPoint)
        .build()
        .toString()
