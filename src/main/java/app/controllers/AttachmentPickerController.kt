package app.controllers

/**
 * Slot of the channel screen for picking attachments. The screen's gallery, file and camera
 * buttons start their pickers through ChannelComponentFactory; the pickers are system screens
 * that close themselves, so hiding leaves nothing of this screen to close.
 */
class AttachmentPickerController {
    fun hide() = Unit
}
