package widgetmodel

import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import model.PluginWidgetUiModel
import types.WidgetType

/**
 * Turns the backend's widgets into widget items: the settings and data objects are read with the
 * classes the widget's type calls for.
 */
object WidgetMapper {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val settingsClasses = mapOf(
        WidgetType.TEASER to WidgetSettings.TeaserWidgetSettings::class.java,
        WidgetType.BLOG_ARTICLE to WidgetSettings.LatestBlogArticleWidgetSettings::class.java,
        WidgetType.GALLERY to WidgetSettings.GalleryWidgetSettings::class.java,
        WidgetType.CHANNEL to WidgetSettings.ChannelWidgetSettings::class.java,
        WidgetType.LATEST_WIKI_ARTICLES to WidgetSettings.LatestWikiArticlesWidgetSettings::class.java,
        WidgetType.TEXT to WidgetSettings.TextWidgetSettings::class.java,
        WidgetType.HEADLINE to WidgetSettings.HeadlineWidgetSettings::class.java,
        WidgetType.BOOKMARKING to WidgetSettings.BookmarkingWidgetSettings::class.java,
        WidgetType.IMAGE to WidgetSettings.ImageWidgetSettings::class.java,
        WidgetType.VIDEO to WidgetSettings.VideoWidgetSettings::class.java,
        WidgetType.DIVIDER to WidgetSettings.DividerWidgetSettings::class.java,
        WidgetType.CALLOUT to WidgetSettings.CalloutWidgetSettings::class.java,
        WidgetType.LATEST_FILES to WidgetSettings.LatestFilesWidgetSettings::class.java,
        WidgetType.BUTTON to WidgetSettings.ButtonWidgetSettings::class.java,
        WidgetType.USER_PROFILE to WidgetSettings.UserProfileWidgetSettings::class.java,
        WidgetType.DOWNLOADS to WidgetSettings.DownloadsWidgetSettings::class.java,
        WidgetType.SINGLE_FILE to WidgetSettings.SingleFileWidgetSettings::class.java,
        WidgetType.MEDIA to WidgetSettings.MediaWidgetSettings::class.java,
        WidgetType.RICH_TEXT to WidgetSettings.RTEWidgetSettings::class.java,
        WidgetType.LINK to WidgetSettings.LinkWidgetSettings::class.java,
        WidgetType.POLL to WidgetSettings.PollWidgetSettings::class.java,
        WidgetType.PLUGIN to WidgetSettings.PluginWidgetSettings::class.java,
        WidgetType.CODE to WidgetSettings.CodeWidgetSettings::class.java,
        WidgetType.IFRAME to WidgetSettings.IFrameWidgetSettings::class.java
    )

    /**
     * Only these types load data beyond their settings; the data of any other type is ignored.
     */
    private val dataClasses = mapOf(
        WidgetType.BLOG_ARTICLE to BlogArticleData::class.java,
        WidgetType.LATEST_WIKI_ARTICLES to WikiArticleData::class.java,
        WidgetType.LATEST_FILES to FilesData::class.java,
        WidgetType.SINGLE_FILE to SingleFileData::class.java,
        WidgetType.USER_PROFILE to UserProfileData::class.java,
        WidgetType.VIDEO to WidgetData.Image::class.java,
        WidgetType.POLL to WidgetData.PollWidgetData::class.java
    )

    /**
     * Missing settings read as an empty object, so a widget whose settings are all optional still
     * shows; a widget whose settings lack a required field throws JsonDataException.
     */
    fun toWidgetItem(response: WidgetResponse): WidgetItem {
        val settings = moshi.adapter(settingsClasses.getValue(response.type))
            .fromJsonValue(response.settings ?: emptyMap<String, Any?>())!!
        val data = response.data?.let { data ->
            dataClasses[response.type]?.let { moshi.adapter(it).fromJsonValue(data) }
        }
        val content = response.plugin?.let { moshi.adapter(PluginWidgetUiModel::class.java).fromJsonValue(it) }
        return WidgetItem(response.id, response.type, settings, data, content)
    }
}
