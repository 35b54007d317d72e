package app.moreoptions

/**
 * A file to share as its name and link; files not yet uploaded have no link.
 */
data class ShareItem(val name: String, val link: String?) : MoreOptionItem() {

    val shareText: String
        get() = if (link == null) name else "$name\n$link"
}
