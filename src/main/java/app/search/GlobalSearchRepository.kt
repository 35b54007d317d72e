package app.search

import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchEntityUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchGroupedUiModel
import com.quaranix.messenger.android.feature.globalsearch.model.GlobalSearchType
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.GlobalSearchResultResponse

/**
 * Searches everything the user can see on the backend and groups the hits by type.
 */
class GlobalSearchRepository(private val api: CoyoApiInterface) {

    /**
     * The hits for term, one group per type in the order of [GlobalSearchType]; workspaces are
     * grouped with the pages. Types without a hit and hits of an unknown type are left out.
     */
    suspend fun search(term: String, type: GlobalSearchType): List<GlobalSearchGroupedUiModel> {
        val byType = api.globalSearch(term, type.key)
            .groupBy { result -> GlobalSearchType.fromKey(if (result.type == "workspace") "page" else result.type) }
        return GlobalSearchType.values().mapNotNull { searchType ->
            byType[searchType]?.let { results -> GlobalSearchGroupedUiModel(searchType, results.map(::toUiModel)) }
        }
    }

    private fun toUiModel(result: GlobalSearchResultResponse): GlobalSearchEntityUiModel = when (result.type) {
        "timeline-item" -> GlobalSearchEntityUiModel.TimelinePost(result.id, result.title, result.senderId, result.parentId)
        "page", "workspace" -> GlobalSearchEntityUiModel.PageOrWorkspace(result.id, result.title, result.type)
        "community" -> GlobalSearchEntityUiModel.Community(result.id, result.title, result.slug)
        "event" -> GlobalSearchEntityUiModel.Event(result.id, result.title, result.senderId)
        "blog-article" -> GlobalSearchEntityUiModel.Blog(result.id, result.title)
        "wiki-article" -> GlobalSearchEntityUiModel.Wiki(result.id, result.title)
        else -> GlobalSearchEntityUiModel.File(result.id, result.title)
    }
}
