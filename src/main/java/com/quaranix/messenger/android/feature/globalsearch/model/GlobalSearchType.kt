package com.quaranix.messenger.android.feature.globalsearch.model

import android.view.View
import androidx.annotation.StringRes
import com.quaranix.bocconnect.engage.android.R

/**
 * What the global search looks for. key is the entity type the backend uses; EVERYTHING has none
 * and searches all of them. title names the type on its filter chip and over its result section.
 */
enum class GlobalSearchType(val key: String?, @StringRes val title: Int) {
    EVERYTHING(null, R.string.global_search_chip_everything),
    TIMELINE_POSTS("timeline-item", R.string.global_search_chip_posts),
    PAGES("page", R.string.global_search_chip_pages),
    COMMUNITIES("community", R.string.global_search_chip_communities),
    EVENTS("event", R.string.global_search_chip_events),
    BLOG_ARTICLES("blog-article", R.string.global_search_chip_blogs),
    WIKI_ARTICLES("wiki-article", R.string.global_search_chip_wikis),
    FILES("file", R.string.global_search_chip_files);

    /**
     * The view id of this type's filter chip, unique among the app's views.
     */
    val chipId: Int = View.generateViewId()

    companion object {
        /**
         * The type whose key is the given backend entity type, or null for an unknown one.
         */
        fun fromKey(key: String?): GlobalSearchType? = values().firstOrNull { it.key == key }
    }
}
