package com.quaranix.messenger.android.feature.photo

import androidx.lifecycle.t0_2
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import image.ImageLoader
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pc.BaseViewModel
import photogallery.LoadPhotoCoroutine
import photogallery.ShareRequest
import translations.TranslationsRepository
import kotlin.coroutines.CoroutineContext

/**
 * The photo viewer: shares the shown photo as a file. coroutineCtx must be a background one, as a
 * remote photo is downloaded blocking before it is shared.
 */
class PhotoDetailsViewModel(
    @JvmField val imageLoader: ImageLoader,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    override fun resetJob() {
        job.cancel()
        job = Job()
    }

    /**
     * The photo to share, once it is a file; null when the download gave none.
     */
    @JvmField
    val shareEvent = t0_2<ShareRequest?>()

    @Suppress("UNCHECKED_CAST")
    fun share(source: ImageSource) {
        launch(block = LoadPhotoCoroutine(source, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
