package com.quaranix.messenger.android.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.realtime.PreviewManager

/**
 * View Model class for loading images
 *
 * @constructor Create new instance of ImageLoaderViewModel
 * @param previewManager
 */
class ImageLoaderViewModel(
    val previewManager: PreviewManager
) : ViewModel() {

    /**
     * Starts with no value, so observers get no callback until one is set or posted.
     */
    val previewLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The preview url of each file asked for so far, by file id.
     */
    val previewUrlLiveData: MutableLiveData<Map<String, String>> = MutableLiveData(emptyMap())

    private val previewUrls = mutableMapOf<String, String>()

    /**
     * Adds the preview of fileId, a file of senderId, to previewUrlLiveData.
     */
    fun requestPreviewImage(senderId: String, fileId: String) {
        val domain = previewManager.sharedPrefsStorage.getDomain()
        synchronized(previewUrls) {
            previewUrls[fileId] = "https://$domain/api/senders/$senderId/documents/$fileId/preview"
            previewUrlLiveData.postValue(previewUrls.toMap())
        }
    }
}
