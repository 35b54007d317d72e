package app.links

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.attachment.BubbleDrawable
import dialog.AlertDialogModel
import dialog.StringResource
import translations.TranslationsRepository
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * The dialog's four texts in the network's language; it emits once all four are there and again
 * whenever one of them changes.
 */
fun combine(
    title: StringResource,
    message: StringResource,
    confirmText: StringResource,
    cancelText: StringResource,
    translationsRepository: TranslationsRepository
): LiveData<AlertDialogModel> {
    val texts = listOf(title, message, confirmText, cancelText).map { translationsRepository.translate(it.resId) }
    return MediatorLiveData<AlertDialogModel>().apply {
        texts.forEach { text ->
            addSource(text) {
                val (titleText, messageText, confirm, cancel) = texts.map { it.value ?: return@addSource }
                value = AlertDialogModel(titleText, messageText, confirm, cancel)
            }
        }
    }
}

/**
 * The time [timestamp] (milliseconds since the epoch) as a date and time for the user to read, in
 * the device's language.
 */
fun formatTimestamp(timestamp: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(timestamp))

/**
 * This many density-independent pixels in pixels of the device's screen.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * [value] density-independent pixels in whole pixels of the device's screen.
 */
fun dp(value: Int): Int = value.toFloat().dp.roundToInt()

/**
 * [value] density-independent pixels in whole pixels of the screen that [context] shows on.
 */
fun dpToPx(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).roundToInt()

/** The bubble of a chat message at [position], filled with [backgroundColorRes] and edged with [borderColorRes]. */
fun createBubbleDrawable(
    context: Context,
    position: BubblePosition,
    backgroundColorRes: Int,
    borderColorRes: Int?,
    highlighted: Boolean
): BubbleDrawable = BubbleDrawable(context, position, backgroundColorRes, borderColorRes, highlighted)
