package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quaranix.bocconnect.engage.android.R

/**
 * Opens urls from the app's content (widgets, bookmarks, comments, attachments) in the app that
 * handles them: the app's own link filters for its backend, a browser for the rest.
 */
class UrlNavigator(private val context: Context) {

    /**
     * Opens an internal link of the backend.
     */
    fun navigate(url: String) {
        open(url)
    }

    /**
     * Opens an internal link of the backend; SIDE_SLIDE lets the current screen slide out to the
     * side.
     */
    fun navigate(url: String, animation: Navigator.Animation) {
        open(url)
        if (animation == Navigator.Animation.SIDE_SLIDE && context is Activity) {
            context.overridePendingTransition(R.anim.flow_in_left, R.anim.flow_out_right)
        }
    }

    fun openUrl(url: String) {
        open(url)
    }

    /**
     * Links without a url do nothing. A plugin link names its plugin in the chooser title.
     */
    fun openLink(url: String?, pluginName: String? = null) {
        if (url.isNullOrEmpty()) return
        val intent = viewIntent(context, url)
        context.startActivity(
            if (pluginName.isNullOrEmpty()) intent
            else Intent.createChooser(intent, pluginName).addFlags(intent.flags)
        )
    }

    fun open(url: String) {
        context.startActivity(viewIntent(context, url))
    }

    companion object {

        @JvmStatic
        fun open(context: Context, url: String) {
            context.startActivity(viewIntent(context, url))
        }

        @JvmStatic
        fun openUrl(activity: Activity, url: String) {
            open(activity, url)
        }

        /**
         * Outside an activity the intent needs a new task to start from.
         */
        private fun viewIntent(context: Context, url: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }
}
