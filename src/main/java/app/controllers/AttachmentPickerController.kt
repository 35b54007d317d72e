package app.controllers

/**
 * Slot of the channel screen for picking attachments. The screen's gallery, file and camera
 * buttons start their pickers through ChannelComponentFactory; this controller adds nothing.
 */
class AttachmentPickerController
