package share

import entities.ShareTarget

/**
 * The screen that opened the share sheet; it is told which user or page was picked.
 */
fun interface ShareTargetListener {
    fun onShareTargetSelected(target: ShareTarget)
}
