package shareui

import androidx.annotation.Keep

/**
 * The item the user is about to share, as its preview card shows it.
 */
@Keep
data class ShareItemUiState(
    val postId: String,
    val postType: String,
    val authorId: String,
    val authorName: String,
    val authorAvatarUrl: String,
    val title: String,
    val text: String,
    val imageUrl: String,
    val linkUrl: String,
    val recipientName: String,
    val createdAt: String
)
