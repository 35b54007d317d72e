package analytics

import app.links.isBlogUrl as blogUrl
import app.links.isBlogViewUrl as blogViewUrl
import app.links.isContentAppUrl as contentAppUrl
import app.links.isEventUrl as eventUrl
import app.links.isFileLibraryPageUrl as fileLibraryPageUrl
import app.links.isFileUrl as fileUrl
import app.links.isHomeUrl as homeUrl
import app.links.isPageTimelineOrBlogUrl as pageTimelineOrBlogUrl
import app.links.isProfileUrl as profileUrl
import app.links.isSameHost as sameHost
import app.links.isTimelineItemUrl as timelineItemUrl
import app.links.isWikiListViewUrl as wikiListViewUrl
import app.links.isWorkspaceFileLibraryUrl as workspaceFileLibraryUrl
import app.links.isWorkspaceTimelineOrBlogUrl as workspaceTimelineOrBlogUrl

/*
 * The URL checks of app.links, called on the URL, for code that classifies links for analytics.
 */

fun String?.isSameHost(domain: String): Boolean = sameHost(this, domain)

fun String?.isBlogViewUrl(): Boolean = blogViewUrl(this)

fun String?.isBlogUrl(): Boolean = blogUrl(this)

fun String?.isProfileUrl(): Boolean = profileUrl(this)

fun String?.isWikiListViewUrl(domain: String): Boolean = wikiListViewUrl(this, domain)

fun String?.isContentAppUrl(domain: String): Boolean = contentAppUrl(this, domain)

fun String?.isTimelineItemUrl(domain: String): Boolean = timelineItemUrl(this, domain)

fun String?.isPageTimelineOrBlogUrl(domain: String): Boolean = pageTimelineOrBlogUrl(this, domain)

fun String?.isWorkspaceTimelineOrBlogUrl(domain: String): Boolean = workspaceTimelineOrBlogUrl(this, domain)

fun String?.isEventUrl(domain: String): Boolean = eventUrl(this, domain)

fun String?.isFileUrl(domain: String): Boolean = fileUrl(this, domain)

fun String?.isHomeUrl(domain: String): Boolean = homeUrl(this, domain)

fun String?.isFileLibraryPageUrl(domain: String): Boolean = fileLibraryPageUrl(this, domain)

fun String?.isWorkspaceFileLibraryUrl(domain: String): Boolean = workspaceFileLibraryUrl(this, domain)
