/*
 * Binds a single-file widget. When the item's data is SingleFileData, it shows the title or file
 * name and an icon. It also builds an info line that joins the file type label with the formatted
 * timestamp unless hideDate is set, and shows the origin unless hideOrigin is set. The file type
 * is resolved once from the file name and drives both the icon and the type label. Any other data
 * shows the translated not-found text instead.
 */
package app.widget

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings.SingleFileWidgetSettings
import app.enumswitch.AttachmentTypeResolver
import app.attachment.ViewUtils
import util.LocaleUtils
import translations.TranslationsRepository
import translations.TranslationsRepository as TranslationsStringProvider
import image.ImageLoader
import bindings.SingleFileWidgetBinding
import widgetmodel.SingleFileData
import widgetmodel.WidgetItem
import navigation.Navigator
import navigation.UrlNavigator
import icons.resolveIconResource
import widget.feed.WidgetViewHolder
import intents.IntentHandler
import java.text.SimpleDateFormat
import java.util.Locale

/** Shows a single file widget: name, type, date and origin of the file. */
internal class SingleFileWidgetViewHolder(
    binding: SingleFileWidgetBinding,
    urlNavigator: UrlNavigator,
    val navigator: Navigator,
    intentHandler: IntentHandler,
    imageLoader: ImageLoader,
    private val translations: TranslationsRepository,
) : WidgetViewHolder(binding) {

    override fun bind(widget: WidgetItem, n: Int) {
        val data = widget.data
        // The smart cast lets this branch read fileName, timestamp and origin directly.
        if (data is SingleFileData) {
            val settings = widget.settings as SingleFileWidgetSettings
            val b = binding as SingleFileWidgetBinding

            b.root.setOnClickListener(SingleFileClickListener(this, data))
            // Only a null title falls back to the file name; an empty title is shown as it is.
            b.fileName.text = settings.title ?: data.fileName
            val type = AttachmentTypeResolver.resolve(data.fileName)
            // The same resolved type chooses both the icon here and the label string below.
            b.fileIcon.setImageResource(resolveIconResource(type, false))

            val parts = mutableListOf<String>()
            parts.add(
                b.root.resources.getString(
                    when (type) {
                        AttachmentType.WORD       -> R.string.file_type_name_word
                        AttachmentType.POWERPOINT -> R.string.file_type_name_powerpoint
                        AttachmentType.EXCEL      -> R.string.file_type_name_excel
                        AttachmentType.PDF        -> R.string.file_type_name_pdf
                        AttachmentType.IMAGE      -> R.string.file_type_name_image
                        AttachmentType.VIDEO      -> R.string.file_type_name_video
                        AttachmentType.TEXT       -> R.string.file_type_name_text
                        else                      -> R.string.file_type_name_unknown
                    }
                )
            )
            if (!settings.hideDate) {
                val date = data.timestamp
                // The pattern gives an abbreviated month, a two-digit day and the year, then a
                // 12-hour time with an AM/PM marker, in the device's default locale.
                val fmt = SimpleDateFormat("MMM dd, yyyy, hh:mm a", Locale.getDefault())
                // At this point parts holds either one entry (the type) or two (the type and the
                // date).
                parts.add(fmt.format(date))
            }

            // When the origin is hidden, the origin view is set to GONE in the else branch.
            if (!settings.hideOrigin) {
                b.fileOrigin.text = data.origin
                ViewUtils.setTextOrHide(b.fileOrigin, data.origin)
                b.fileOrigin.setOnClickListener(SingleFileClickListener(data, this))
            } else {
                b.fileOrigin.visibility = View.GONE
            }

            // The separator is the dot string padded by a space on each side. With a single part
            // no separator appears; with two parts the line reads type, separator, date.
            val sep = LocaleUtils.concat(" ", b.root.resources.getString(R.string.dot), " ")
            val builder = SpannableString(parts.joinToString(sep) { it })
            b.fileInfo.apply {
                text = builder
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // This branch covers any data that is not SingleFileData, including null.
            val b = binding as SingleFileWidgetBinding
            b.notFoundText = (translations as TranslationsStringProvider)
                .getLiveString(R.string.widget_single_file_not_found)
            ViewUtils.setVisible(b.noContactText, true)
            ViewUtils.setVisible(b.contactContainer, false)
        }
    }

    companion object { const val DEFAULT_FLAGS = 0 }
}
