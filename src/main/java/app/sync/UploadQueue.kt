package app.sync

/**
 * Takes the stored uploads to send to the backend, one id at a time.
 */
interface UploadQueue {

    fun add(uploadId: String)
}
