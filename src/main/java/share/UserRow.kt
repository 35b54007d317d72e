package share

import entities.ShareTarget

/**
 * One user of the share sheet; [user] is the recipient it shows.
 */
class UserRow(val user: ShareTarget)
