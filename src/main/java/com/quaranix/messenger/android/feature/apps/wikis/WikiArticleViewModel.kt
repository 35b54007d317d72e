package com.quaranix.messenger.android.feature.apps.wikis

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import data.AppContentRepository
import data.WikiRepository
import errors.ViewModelErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pc.BaseViewModel
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

class WikiArticleViewModel(
    val wikiRepository: WikiRepository,
    private val appContentRepository: AppContentRepository,
    private val dbDispatcher: CoroutineContext,
    private val errorHandler: ViewModelErrorHandler,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(translationsRepository), CoroutineScope {

    private val viewModelJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + viewModelJob

    val senderId: String = savedStateHandle.get<String>("senderId") ?: ""
    val appId: String = savedStateHandle.get<String>("appId") ?: ""
    val articleId: String = savedStateHandle.get<String>("articleId") ?: ""

    /**
     * The wiki app the article belongs to.
     */
    val wikiApp = t0_2<AppResponse>()
    val article = t0_2<WikiArticle?>()

    /**
     * Each reload of an article already shown.
     */
    val articleUpdates = t0_2<WikiArticle>()
    val revisions = t0_2<List<WikiArticle>>(emptyList())

    init {
        launch {
            try {
                wikiApp.j(appContentRepository.app(senderId, appId))
                val loaded = wikiRepository.article(senderId, appId, articleId)
                article.j(loaded)
                revisions.j(wikiRepository.revisions(senderId, appId, articleId))
            } catch (e: Exception) {
                errorHandler.handle(e)
            }
        }
    }

    /**
     * Loads the article again, as after it was edited elsewhere; a null article does nothing.
     */
    suspend fun loadArticle(current: WikiArticle?) {
        if (current == null) return
        try {
            val loaded = wikiRepository.article(current.senderId ?: senderId, current.appId, current.id)
            article.j(loaded)
            articleUpdates.j(loaded)
        } catch (e: Exception) {
            errorHandler.handle(e)
        }
    }

    override fun onCleared() {
        cancel()
    }
}
