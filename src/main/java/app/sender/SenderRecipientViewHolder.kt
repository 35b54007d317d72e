/*
 * Binds a search result row from a SenderRecipientModel, showing a sender-recipient line, a name
 * and a time. It accepts the timeline item callbacks without acting on them.
 */
package app.sender

import app.attachment.applyRecipientText
import app.timeline.ui.TimelineItemActionCallback
import databinding.SenderRecipientItemBinding
import image.ImageLoader
import options.MoreOptionItem
import uimodel.SenderRecipientModel
import uimodel.UiModel
import util.formatOnlyTime
import util.stripLineBreaks

class SenderRecipientViewHolder(
    val binding: SenderRecipientItemBinding,
    imageLoader: ImageLoader
) : SearchViewHolderState(binding.root), TimelineItemActionCallback {

    override fun bindUiModel(uiModel: UiModel) {
        // The model is stored before the type check. A model of another type is therefore kept
        // while the views still show the previous row's text.
        this.uiModel = uiModel
        val senderRecipientModel = uiModel as? SenderRecipientModel ?: return
        // Line breaks are removed from both the recipient text and the name before display, and
        // the date shows only its time part.
        binding.senderRecipient.applyRecipientText(senderRecipientModel.senderRecipient.stripLineBreaks(), "\uffeb")
        binding.name.text = senderRecipientModel.name.stripLineBreaks()
        binding.time.text = senderRecipientModel.date.formatOnlyTime()
    }

    /**
     * All four more-option callbacks ignore their item, so selecting, showing, hiding or
     * long-pressing an option has no effect on this row.
     */
    override fun onMoreOptionShown(moreOptionItem: MoreOptionItem) {}
    override fun onMoreOptionHidden(moreOptionItem: MoreOptionItem) {}
    override fun onMoreOptionSelected(moreOptionItem: MoreOptionItem) {}

    override fun onMoreOptionLongPressed(moreOptionItem: MoreOptionItem) {}
}
