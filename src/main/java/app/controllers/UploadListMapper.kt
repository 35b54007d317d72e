package app.controllers

import model.FileUpload

/**
 * Puts the pending uploads of a channel in the order they were picked, the newest last, as the
 * upload strip above the chat box shows them; the query reads them in no set order.
 */
class UploadListMapper(kind: Int) : (List<FileUpload>) -> List<FileUpload> {
    override fun invoke(uploads: List<FileUpload>): List<FileUpload> = uploads.sortedBy { upload -> upload.created }
}
