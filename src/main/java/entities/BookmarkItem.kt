package entities

/**
 * A bookmarked item of the bookmarks list; [target] says where it leads.
 */
data class BookmarkItem(
    val id: String,
    val target: Target
) {

    /**
     * The bookmarked item's address; [params] names the group it belongs to, when it has one.
     */
    data class Target(val params: Params?)

    data class Params(val groupId: String?, val groupName: String?)
}
