package app.moreoptions

/**
 * Takes the option picked from an item's more button.
 */
interface MoreOptionsCallback {

    fun onMoreOptionPreview(moreOptionItem: MoreOptionItem)

    fun onMoreOptionDownload(moreOptionItem: MoreOptionItem)

    fun onMoreOptionDetails(moreOptionItem: MoreOptionItem)

    fun onMoreOptionShare(moreOptionItem: MoreOptionItem)
}
