package timeline

/**
 * Whether the signed-in user likes an item and follows it for notifications.
 */
data class SocialState(
    val liked: Boolean,
    val subscribed: Boolean
)
