package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

/**
 * One hit of the global search. type names the kind of entity ("timeline-item", "page",
 * "workspace", "community", "event", "blog-article", "wiki-article", "file"); senderId is the entity's author
 * or host and parentId the workspace or page it lives in, where it has one.
 */
@Keep
data class GlobalSearchResultResponse(
    val id: String,
    val type: String,
    val title: String,
    val slug: String? = null,
    val senderId: String? = null,
    val parentId: String? = null
)
