package feedback

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.quaranix.bocconnect.engage.android.R

/**
 * A feedback culture card: a coloured card with a short message that the user sends to colleagues.
 * fileName is the name of the card's image when it is sent.
 */
class FeedbackCard(val fileName: String, @StringRes val title: Int, @ColorRes val color: Int) {

    companion object {
        val all = listOf(
            FeedbackCard("thank_you.png", R.string.feedback_card_thank_you, R.color.g500),
            FeedbackCard("well_done.png", R.string.feedback_card_well_done, R.color.b500),
            FeedbackCard("great_idea.png", R.string.feedback_card_great_idea, R.color.o500),
            FeedbackCard("let_us_talk.png", R.string.feedback_card_let_us_talk, R.color.r400),
        )
    }
}
