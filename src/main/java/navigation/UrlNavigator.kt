package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.event.EventArgs
import app.links.getEventId
import app.links.getFilePathSegments
import app.links.getLastPathSegment
import app.links.getPageId
import app.links.getPostId
import app.links.getWorkspaceId
import app.links.isBlogViewUrl
import app.links.isEventUrl
import app.links.isFileUrl
import app.links.isPageTimelineOrBlogUrl
import app.links.isPostUrl
import app.links.isSameHost
import app.links.isTimelineItemUrl
import app.links.isWorkspaceTimelineOrBlogUrl
import app.links.parseBlogPost
import com.quaranix.bocconnect.engage.android.R
import storage.SharedPrefsStorage

/**
 * Opens urls from the app's content (widgets, bookmarks, comments, attachments) in the app that
 * handles them: the app's own screens or its web view for its backend, a browser for the rest.
 */
class UrlNavigator(private val context: Context) {

    /**
     * Opens an internal link of the backend on the app's own screen for what it shows (an article,
     * a post, an event, a page, a community, a file), else inside the app's web view. Links to
     * other hosts open in the browser.
     */
    fun navigate(url: String) {
        val domain = SharedPrefsStorage(context).domain
        val navigator by lazy { Navigator(context as Activity) }
        when {
            !isSameHost(url, domain) -> open(url)
            isBlogViewUrl(url) -> navigator.openBlogArticle(parseBlogPost(url).postId)
            isTimelineItemUrl(url, domain) -> navigator.openDetails(getLastPathSegment(url))
            isPostUrl(url, domain) -> navigator.openDetails(getPostId(url))
            isEventUrl(url, domain) && getEventId(url).isNotEmpty() -> navigator.openEvent(EventArgs(getEventId(url), null, null, null))
            isPageTimelineOrBlogUrl(url, domain) -> navigator.openPageDetails(getPageId(url))
            isWorkspaceTimelineOrBlogUrl(url, domain) -> navigator.openCommunity(getWorkspaceId(url), null, null)
            isFileUrl(url, domain) -> getFilePathSegments(url).let { navigator.openFileDetails(it[0], it[1]) }
            else -> navigator.webView(url, null)
        }
    }

    /**
     * Opens an internal link of the backend; SIDE_SLIDE lets the current screen slide out to the
     * side.
     */
    fun navigate(url: String, animation: Navigator.Animation) {
        navigate(url)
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
