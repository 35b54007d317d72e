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
}
