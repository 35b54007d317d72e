package od

import com.quaranix.bocconnect.engage.android.R

/**
 * The feedback reminder frequencies settings offers, in the order their positions are stored.
 */
val arrayOfFeedbackCardCatalogName = intArrayOf(
    R.string.feedback_cards_reminder_never,
    R.string.feedback_cards_reminder_daily,
    R.string.feedback_cards_reminder_weekly,
    R.string.feedback_cards_reminder_monthly,
)
