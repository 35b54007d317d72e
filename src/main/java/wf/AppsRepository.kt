package wf

import app.news.TranslationResult
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The apps (blog, wiki, files, content …) that pages and communities hold.
 */
class AppsRepository(private val apiInterface: CoyoApiInterface) {

    suspend fun getApps(senderId: String): List<AppResponse> = apiInterface.getApps(senderId)

    /**
     * Translates an article's title and content into language. availableLanguages are the languages
     * the author already provided; html says whether content is markup to keep.
     */
    suspend fun translateContent(
        title: String,
        content: String,
        language: String,
        availableLanguages: List<String>,
        html: Boolean
    ): TranslationResult = apiInterface.translateContent(
        mapOf(
            "title" to title,
            "content" to content,
            "language" to language,
            "availableLanguages" to availableLanguages,
            "html" to html
        )
    )
}
