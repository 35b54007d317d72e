package com.quaranix.messenger.android.io.persistence.data

import app.widget.ButtonStyle
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse

/**
 * The settings a widget was configured with, one subclass per kind of widget. Texts and titles
 * are null where the widget was left unconfigured.
 */
sealed class WidgetSettings {

    data class LatestBlogArticleWidgetSettings(
        val title: String?,
        val showImage: Boolean,
        val showDate: Boolean
    ) : WidgetSettings()

    data class BookmarkingWidgetSettings(
        val title: String?,
        val bookmarks: List<Bookmark>?
    ) : WidgetSettings()

    data class ButtonWidgetSettings(
        val text: String?,
        val url: String?,
        val pluginName: String?,
        val style: ButtonStyle?
    ) : WidgetSettings()

    /** style is one of the ALERT_ constants of app.widget. */
    /** A page of the network the widget points to, with the name and description it shows. */
    data class ChannelWidgetSettings(
        val pageId: String?,
        val name: String?,
        val description: String?
    ) : WidgetSettings()

    data class CalloutWidgetSettings(
        val text: String?,
        val style: String?
    ) : WidgetSettings()

    data class CodeWidgetSettings(
        val style: String?,
        val body: String?,
        val script: String?
    ) : WidgetSettings()

    data class DividerWidgetSettings(val text: String?) : WidgetSettings()

    data class DownloadsWidgetSettings(
        val title: String?,
        val items: List<FileDetails>
    ) : WidgetSettings()

    data class GalleryWidgetSettings(
        val title: String?,
        val images: List<WidgetMediaFileResponse>
    ) : WidgetSettings()

    data class HeadlineWidgetSettings(val text: String?) : WidgetSettings()

    /** height is in dp. */
    data class IFrameWidgetSettings(
        val src: String?,
        val height: Int?
    ) : WidgetSettings()

    /** aspectX and aspectY give the image's shape; url is where a tap leads. */
    data class ImageWidgetSettings(
        val senderId: String?,
        val documentId: String?,
        val aspectX: Float?,
        val aspectY: Float?,
        val url: String?
    ) : WidgetSettings()

    data class LatestFilesWidgetSettings(val title: String?) : WidgetSettings()

    data class LatestWikiArticlesWidgetSettings(val title: String?) : WidgetSettings()

    /** A link with the preview it shows; url is absolute or a path on the backend. */
    data class LinkWidgetSettings(
        val url: String?,
        val title: String?,
        val description: String?,
        val imageUrl: String?
    ) : WidgetSettings()

    data class MediaWidgetSettings(
        val album: Album,
        val elements: List<WidgetMediaFileResponse>
    ) : WidgetSettings() {

        data class Album(
            val title: String?,
            val location: String?,
            val description: String?
        )
    }

    /** maxVotes is the number of answers a user may choose. */
    data class PollWidgetSettings(
        val title: String?,
        val description: String?,
        val isClosed: Boolean?,
        val isAnonymous: Boolean?,
        val isMultiple: Boolean?,
        val maxVotes: Int?
    ) : WidgetSettings()

    /** issuer names the plugin in its messages; parameters are sent to it on init. */
    data class PluginWidgetSettings(
        val issuer: String,
        val parameters: Map<String, Any?>?
    ) : WidgetSettings()

    data class RTEWidgetSettings(
        val defaultText: String?,
        val overrideText: String?,
        val useOverride: Boolean
    ) : WidgetSettings()

    data class SingleFileWidgetSettings(
        val title: String?,
        val hideDate: Boolean,
        val hideOrigin: Boolean
    ) : WidgetSettings()

    /** The slides the teaser widget pages through, in order. */
    data class TeaserWidgetSettings(val teasers: List<TeaserSlide>) : WidgetSettings()

    data class TextWidgetSettings(val markdown: String?) : WidgetSettings()

    data class UserProfileWidgetSettings(val showContactDetails: Boolean) : WidgetSettings()

    data class VideoWidgetSettings(
        val title: String?,
        val subtitle: String?,
        val videoUrl: String?
    ) : WidgetSettings()
}
