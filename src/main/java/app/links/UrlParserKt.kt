/*
 * Classifies https links and extracts ids from their paths. The is*Url predicates match the whole
 * string against a path pattern built around the link's own host. Those that take a domain first
 * require isSameHost, so a null link, a malformed link or a link on another host is rejected
 * before any pattern runs. The get* and parse* functions strip a known prefix and take the next
 * slash-separated segment. Empty input yields false, "", an empty list or ParsedUrl.empty(), and
 * functions that construct a URI throw URISyntaxException on malformed text.
 */
@file:JvmName("UrlParserKt")

package app.links

import java.net.URI
import java.net.URISyntaxException
import model.ParsedUrl
import util.HostUtils

private val initLabels = listOf("Blog article", "Timeline post", "Comms post", "File / Folder", "Blog app", "Wiki app", "Content app", "Page", "Community", "User Profile", "Homepage")

fun isEventUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}/events(/([a-z0-9\\-]+)/?)?(.*)?").matches(s)
}

/**
 * Two segments must follow /files/, each made of lowercase letters, digits or hyphens and possibly
 * empty; anything may follow the second.
 */
fun isFileUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/files\\/([a-z0-9\\-]*)\\/([a-z0-9\\-]*)\\/?(.*)?").matches(s)
}

fun isHomeUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}/home/.*$").matches(s)
}

fun isFileLibraryPageUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?").matches(s)
}

fun isPageTimelineOrBlogUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?").matches(s)
}

fun isPageWikiUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/pages/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?").matches(s)
}

fun isTimelineItemUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/timeline\\/item\\/(.*)").matches(s)
}

fun isWikiListViewUrl(s: String?, domain: String): Boolean {
    // Accepts pages or workspaces; the trailing lazy group still lets anything follow the view id,
    // because matches needs a full-string match.
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/(pages|workspaces)\\/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/list\\/view\\/([a-z0-9\\-]*).*?").matches(s)
}

@Throws(URISyntaxException::class)
fun getBlogId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    val prefixLength = Regex("https://$host/(pages|workspaces)/.*/apps/blog/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

fun getPostId(s: String?): String? {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host = HostUtils.hostOf(s)
    val postRegex = Regex("https://$host/comms/posts/([a-fA-F0-9\\-]+)")
    val remoteRegex = Regex("https://$host/web/timeline-items/remote/([a-fA-F0-9\\-]+)")
    postRegex.find(s)?.groupValues?.get(1)?.let { return it }
    return remoteRegex.find(s)?.groupValues?.get(1)
}

@Throws(URISyntaxException::class)
fun getWorkspaceId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    return s.substring("https://$host/workspaces/".length, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getContentAppId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    val prefixLength = Regex("https://$host/(pages|workspaces)/.*/apps/content/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getFileLibraryId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    val prefixLength = Regex("https://$host/(pages|workspaces)/.*/apps/file-library/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getEventId(s: String?): String {
    var eventId = ""
    if (!s.isNullOrEmpty()) {
        val host: String = URI(s).host
        val match = Regex("https://$host/events/([\\w-]+)/?").find(s)
        match?.groupValues?.getOrNull(1)?.let { eventId = it }
    }
    return eventId
}

@Throws(URISyntaxException::class)
fun getHomeId(s: String?): String {
    var homeId = ""
    if (!s.isNullOrEmpty()) {
        val host: String = URI(s).host
        val match = Regex("https://$host/home/([\\w-]+)/?").find(s)
        match?.groupValues?.getOrNull(1)?.let { homeId = it }
    }
    return homeId
}

fun parseBlogPost(s: String?): ParsedUrl {
    if (s.isNullOrEmpty()) {
        return ParsedUrl.empty()
    }
    val host: String = URI(s).host
    // Example: ".../workspaces/w1/apps/blog/b2/view/p3#c" gives postId "p3" (fragment dropped),
    // blogId "b2" (up to the last "/view") and containerId "w1". The link must contain "/view", or
    // the substring call throws.
    val postId = s.substring(s.lastIndexOf('/') + 1).substringBefore("#")
    val prefixLength = Regex("https://$host/(pages|workspaces)/(.*)/apps/blog/").find(s)?.value?.length ?: 0
    val blogId = s.substring(prefixLength, s.lastIndexOf("/view"))
    val containerId = getContainerId(s)
    return ParsedUrl(postId, blogId, containerId)
}

@Throws(URISyntaxException::class)
fun getPageId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    return s.substring("https://$host/pages/".length, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getSpaceId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    // Same prefix rule as getContainerId, so both return the segment after pages/ or workspaces/.
    val prefixLength = Regex("https://$host/(pages|workspaces)/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getFilePathSegments(s: String?): List<String> {
    if (s.isNullOrEmpty()) {
        return emptyList()
    }
    val host: String = URI(s).host
    return s.substring("https://$host/files/".length, s.length).split("/").take(2)
}

fun getLastPathSegment(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    // Cut off the query string, if any
    val end = if (s.contains("?")) s.indexOf('?') else s.length
    val start = s.lastIndexOf("/", end - 1) + 1
    return s.substring(start, end)
}

fun getProfileId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    return s.substring("https://$host/profile/".length, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getWikiAppId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    val prefixLength = Regex("https://$host/(pages|workspaces)/.*/apps/wiki/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

@Throws(URISyntaxException::class)
fun getWikiPageId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    // The greedy prefix ends at the last "/list/view/". The id then stops at "/" or "#", and any
    // query is dropped. Example: ".../apps/wiki/w2/list/view/pg3?tab=1" gives "pg3".
    val prefixLength = Regex("https://$host/(pages|workspaces)/(.*)/apps/wiki/(.*)/list/view/").find(s)?.value?.length ?: 0
    val pageId = s.substring(prefixLength, s.length).split("/", "#").first()
    return if (pageId.contains("?")) pageId.split("?").first() else pageId
}

@Throws(URISyntaxException::class)
fun getContainerId(s: String?): String {
    if (s.isNullOrEmpty()) {
        return ""
    }
    val host: String = URI(s).host
    val prefixLength = Regex("https://$host/(pages|workspaces)/").find(s)?.value?.length ?: 0
    return s.substring(prefixLength, s.length).split("/").first()
}

fun isSameHost(s: String?, domain: String): Boolean {
    var sameHost = false
    if (!s.isNullOrEmpty()) {
        try {
            // The comparison is exact and case-sensitive. A URI with no host, such as "mailto:x",
            // compares unequal, so the result is false.
            sameHost = URI(s).host == domain
        } catch (e: Exception) {
            // A malformed URL never matches the domain
        }
    }
    return sameHost
}

fun isBlogViewUrl(s: String?): Boolean {
    if (!s.isNullOrEmpty()) {
        // No domain check is made here. The (.*) groups cross slashes, so any link under pages or
        // workspaces with "/apps/blog/" and a later "/view/" matches.
        return Regex("https://${HostUtils.hostOf(s)}/(pages|workspaces)/(.*)\\/apps\\/blog\\/(.*)\\/view\\/(.*)").matches(s)
    }
    return false
}

fun isProfileUrl(s: String?): Boolean {
    if (!s.isNullOrEmpty()) {
        return Regex("https://${HostUtils.hostOf(s)}\\/profile\\/([a-z0-9\\-]*)\\/?(activity|info)?").matches(s)
    }
    return false
}

fun isBlogUrl(s: String?): Boolean {
    return if (!s.isNullOrEmpty()) Regex("https://${HostUtils.hostOf(s)}/(pages|workspaces)/.*/apps/blog/.*").matches(s) else false
}

fun isPostUrl(s: String?, domain: String): Boolean {
    if (isSameHost(s, domain) && !s.isNullOrEmpty()) {
        val remoteRegex = Regex("https://${HostUtils.hostOf(s)}/web/timeline-items/remote/(.*)")
        val postRegex = Regex("https://${HostUtils.hostOf(s)}/comms/posts/(.*)")
        // Either form is enough, and anything may follow the prefix.
        if (remoteRegex.matches(s) || postRegex.matches(s)) {
            return true
        }
    }
    return false
}

fun isWorkspaceBlogViewUrl(s: String?, domain: String): Boolean {
    // Only workspace links are accepted, and "/view/" must follow the blog id.
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}/workspaces\\/([a-z0-9\\-]*)\\/?(apps\\/blog\\/([a-z0-9\\-]*))\\/view\\/([a-z0-9\\-]*).*?").matches(s)
}

fun isWorkspaceFileLibraryUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/file-library\\/([a-z0-9\\-]*))\\/?(.*)?").matches(s)
}

fun isWorkspaceTimelineOrBlogUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/(timeline|blog)\\/([a-z0-9\\-]*))?").matches(s)
}

fun isWorkspaceWikiUrl(s: String?, domain: String): Boolean {
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}\\/workspaces/([a-z0-9\\-]*)\\/?(apps\\/wiki\\/([a-z0-9\\-]*))\\/?(.*)?").matches(s)
}

fun isContentAppUrl(s: String?, domain: String): Boolean {
    // Uses the same prefix as getContentAppId, so a link accepted here yields a content app id
    // there.
    return isSameHost(s, domain) && !s.isNullOrEmpty() && Regex("https://${HostUtils.hostOf(s)}/(pages|workspaces)/.*/apps/content/.*").matches(s)
}
