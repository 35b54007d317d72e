package app.timeline.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment
import app.data.NewsItem
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemActivity
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity
import navigation.Navigator
import navigation.UrlNavigator
import reactions.ReactionsActivity

/**
 * The screens the timeline list opens, reached through the screen's [Navigator].
 */

/** The post composer; its result comes back to the fragment with this request code. */
const val REQUEST_CREATE_POST = 3

private const val CREATE_TIMELINE_ITEM_ACTIVITY =
    "com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity"

/** Opens the details screen of timeline item id; a story gets the story layout. */
fun Navigator.openTimelineItem(id: String, isStory: Boolean = false) {
    context.startActivity(
        Intent(context, TimelineDetailsActivity::class.java)
            .putExtra("timelineItemId", id)
            .putExtra("isStory", isStory)
    )
}

/** Opens the screen that reports the item, or else the backend's form of its options. */
fun Navigator.openTimelineItemOptions(id: String, isReport: Boolean) {
    if (isReport) {
        context.startActivity(
            Intent(context, ReportItemActivity::class.java)
                .putExtra("itemId", id)
                .putExtra("reportUserOrPost", true)
        )
    } else {
        openOnBackend("timeline/item/$id/options")
    }
}

/** Opens the screen that shares timeline item id with colleagues. */
fun Navigator.openShareItem(id: String) {
    context.startActivity(
        Intent(context, ShareItemActivity::class.java)
            .putExtra("shareable_post_id", id)
            .putExtra("shareable_post_type", "timeline-item")
    )
}

/** Opens the list of who reacted to the target targetId of kind targetType, by reaction. */
fun Navigator.openReactions(targetId: String, targetType: String) {
    context.startActivity(
        Intent(context, ReactionsActivity::class.java)
            .putExtra("key_id", targetId)
            .putExtra("key_type", targetType)
    )
}

/** Shows the image at position of list (the images' addresses). */
fun Navigator.openImages(position: Int, list: List<*>) {
    list.getOrNull(position)?.let { openImagePreview(it.toString()) }
}

/** Hands the file to the system download manager, which saves it to Downloads. */
fun Navigator.openDownload(url: String, mimeType: String?) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setTitle(uri.lastPathSegment)
        .setMimeType(mimeType)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

/** Opens the article at url; a blog article opens on the backend, any other link as a link. */
fun Navigator.openArticle(isBlog: Boolean, title: String, url: String, author: String, imageUrl: String?) {
    if (url.isEmpty()) return
    if (isBlog) webView(url, null) else UrlNavigator.open(context, url)
}

fun Navigator.openVideo(id: String) {
    openOnBackend("videos/$id")
}

/** Opens the page a timeline item links to (pageId), which the item itemId shared. */
fun Navigator.openLinkedPage(pageId: String, itemId: String) {
    openPage(pageId)
}

fun Navigator.openNews(article: NewsItem) {
    article.url?.let { UrlNavigator.open(context, it) }
}

/**
 * Opens the post composer for the timeline of senderId (named senderName, of kind timelineType),
 * starting with initialAction; the composer's result comes back to fragment.
 */
fun Navigator.openPostComposer(
    fragment: Fragment,
    senderId: String,
    senderName: String,
    initialAction: String,
    timelineType: String,
) {
    val intent = Intent().setClassName(context, CREATE_TIMELINE_ITEM_ACTIVITY)
        .putExtra("senderId", senderId)
        .putExtra("senderName", senderName)
        .putExtra("timelineType", timelineType)
        .putExtra("key_initial_action", initialAction)
    @Suppress("DEPRECATION")
    fragment.startActivityForResult(intent, REQUEST_CREATE_POST)
}
