/*
 * Fetches reactions or likes for a batch of wiki articles in one API call, checking the reactions
 * flag again on every fetch.
 */
package app.feature.actions

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse

class WikiArticleLikesFetcher(val repository: WikiArticleRepository, val articles: List<WikiArticleResponse>) {

    // Reactions replace likes when the feature is enabled
    suspend fun fetch() =
        if (repository.reactionsEnabled.isEnabled())
            /**
             * Both calls take the same arguments: the wiki-article target type, the current id and
             * every article id in list order. An empty list still calls the API with no ids.
             */
            repository.api.getReactions(
                TargetTypeEnum.WIKI_ARTICLE.value,
                repository.preferences.currentId(),
                articles.map { it.id }
            )
        else
            repository.api.getLikes(
                TargetTypeEnum.WIKI_ARTICLE.value,
                repository.preferences.currentId(),
                articles.map { it.id }
            )
}
