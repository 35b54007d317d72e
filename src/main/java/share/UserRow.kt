package share

import sharing.Recipient

/**
 * One user of the share sheet; [user] is the recipient it shows.
 */
class UserRow(val user: Recipient)
