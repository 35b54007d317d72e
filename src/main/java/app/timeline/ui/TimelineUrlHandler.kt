package app.timeline.ui

import android.net.Uri
import app.news.FeedType
import navigation.Navigator
import navigation.UrlNavigator

/**
 * Opens the links tapped in a timeline's rows.
 */
class TimelineUrlHandler(private val navigator: Navigator) {

    /**
     * A link to the profile whose timeline (senderId, not the personal feed) is shown is not
     * opened again; any other link opens.
     */
    fun handleUrl(url: String, senderId: String, feedType: FeedType) {
        val segments = Uri.parse(url).pathSegments
        val isShownProfile = feedType != FeedType.PERSONAL_TIMELINE &&
            segments.size >= 2 && segments[0] == "profile" && segments[1] == senderId
        if (!isShownProfile) {
            UrlNavigator.open(navigator.context, url)
        }
    }
}
