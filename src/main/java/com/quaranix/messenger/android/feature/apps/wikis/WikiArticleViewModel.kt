package com.quaranix.messenger.android.feature.apps.wikis

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AuthorResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.quaranix.messenger.android.repository.Resource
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

    /**
     * The article's author: a user, or the page or workspace it was written as.
     */
    val userAuthor = t0_2<AuthorResponse>()
    val senderAuthor = t0_2<AuthorResponse>()

    val appResource = t0_2<Resource<AppResponse>>(Resource.Loading())
    val articleResource = t0_2<Resource<WikiArticle>>(Resource.Loading())

    /**
     * The loads of the wiki app and of the article together, for the screen that needs both.
     */
    val resources = MediatorLiveData<Pair<Resource<AppResponse>?, Resource<WikiArticle>?>>().apply {
        addSource(appResource) { value = it to articleResource.value }
        addSource(articleResource) { value = appResource.value to it }
    }

    init {
        launch {
            var appLoaded = false
            var articleLoaded = false
            try {
                val app = appContentRepository.app(senderId, appId)
                wikiApp.j(app)
                appResource.j(Resource.Success(app))
                appLoaded = true
                val loaded = wikiRepository.article(senderId, appId, articleId)
                article.j(loaded)
                showAuthor(loaded)
                articleResource.j(Resource.Success(loaded))
                articleLoaded = true
                revisions.j(wikiRepository.revisions(senderId, appId, articleId))
            } catch (e: Exception) {
                errorHandler.handle(e)
                if (!appLoaded) {
                    appResource.j(Resource.Error(e))
                }
                if (!articleLoaded) {
                    articleResource.j(Resource.Error(e))
                }
            }
        }
    }

    private fun showAuthor(loaded: WikiArticle) {
        val author = loaded.author ?: return
        if (author.typeName == "user") {
            userAuthor.j(author)
        } else {
            senderAuthor.j(author)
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
            showAuthor(loaded)
            articleUpdates.j(loaded)
        } catch (e: Exception) {
            errorHandler.handle(e)
        }
    }

    override fun onCleared() {
        cancel()
    }
}
