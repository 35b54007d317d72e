/*
 * Exposes a blog article view model as one observable value. It watches the view model's error
 * data and its article data through adapters tagged 0 and 1, then starts loading the article in
 * the view model's scope.
 */
package app.news

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import domain.BlogArticleData
import domain.BlogArticleState
import kotlinx.coroutines.launch
import observers.ObserverAdapter as FunctionObserver

class BlogArticleMediator(
    val articleViewModel: BlogArticleDetailsViewModel
) : MediatorLiveData<Any?>() {

    var primaryState: BlogArticleData? = null
    var secondaryState: BlogArticleState? = null

    init {
        val errorLabel = articleViewModel.errorLiveData
        val err = ChannelFragment(this, 0)
        addSource(errorLabel, FunctionObserver(14, err))

        val stateLabel = FunctionObserver(14, ChannelFragment(this, 1))
        addSource(articleViewModel.articleMediator, stateLabel)

        articleViewModel.viewModelScope.launch { articleViewModel.loadArticle() }
        val mediaStarter = articleViewModel.mediaPlaybackServiceStarter
        val mps = mediaStarter.service
        // The view model becomes the playback settings only if the service already exists when
        // this mediator is built. Nothing here applies the settings later.
        if (mps != null) {
            mps.playbackSettings = articleViewModel
        }
    }
}
