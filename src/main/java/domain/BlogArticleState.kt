package domain

import com.quaranix.messenger.android.repository.Resource

/** The message the details screen shows about its article; null when there is none. */
data class BlogArticleState(val message: Resource.Message?)
