package shareitem

import entities.ShareTarget

/**
 * A recipient of the share screen's list, and whether the user picked it.
 */
data class SelectableRecipient(val recipient: ShareTarget, val isSelected: Boolean)
