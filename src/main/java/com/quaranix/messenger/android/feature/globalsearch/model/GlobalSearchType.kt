package com.quaranix.messenger.android.feature.globalsearch.model

import android.view.View

/**
 * What the global search looks for. key is the entity type the backend uses; EVERYTHING has none
 * and searches all of them.
 */
enum class GlobalSearchType(val key: String?) {
    EVERYTHING(null),
    TIMELINE_POSTS("timeline-item"),
    PAGES("page"),
    COMMUNITIES("community"),
    EVENTS("event"),
    BLOG_ARTICLES("blog-article"),
    WIKI_ARTICLES("wiki-article"),
    FILES("file");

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
