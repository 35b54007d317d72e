package details

/**
 * Whether the user may see a page's content, and whether the page was deleted meanwhile.
 */
data class ContentState(
    val isPermissionGranted: Boolean,
    val isPageDeleted: Boolean,
)
