package com.quaranix.messenger.android.feature.globalsearch.model

/**
 * One row of the global search results; the kind decides which screen opens when it is tapped.
 */
sealed class GlobalSearchEntityUiModel(val uuid: String, val title: String) {

    class TimelinePost(uuid: String, title: String, val senderId: String?, val workspaceUuid: String?) :
        GlobalSearchEntityUiModel(uuid, title)

    class Community(uuid: String, title: String, val slug: String?) : GlobalSearchEntityUiModel(uuid, title) {
        val name: String get() = title
    }

    class Event(uuid: String, title: String, val senderId: String?) : GlobalSearchEntityUiModel(uuid, title) {
        val name: String get() = title
    }

    /**
     * type is "page" or "workspace".
     */
    class PageOrWorkspace(uuid: String, title: String, val type: String) : GlobalSearchEntityUiModel(uuid, title)

    class Blog(uuid: String, title: String) : GlobalSearchEntityUiModel(uuid, title)

    class Wiki(uuid: String, title: String) : GlobalSearchEntityUiModel(uuid, title)

    class File(uuid: String, title: String) : GlobalSearchEntityUiModel(uuid, title)

    /**
     * The "show all" row under the results; tapping it selects searchType as the filter.
     */
    class Footer(val searchType: GlobalSearchType) : GlobalSearchEntityUiModel(searchType.name, searchType.name)
}
