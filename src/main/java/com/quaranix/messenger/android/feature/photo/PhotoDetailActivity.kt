package com.quaranix.messenger.android.feature.photo

import android.os.Bundle
import androidx.activity.viewModels
import app.di.AppComponent
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityPhotoDetailBinding
import filesharing.FileSharingManager

/**
 * The photo viewer's screen; a photo the user shares goes to another app once it is a file on this
 * device.
 */
class PhotoDetailActivity : BaseActivity(R.layout.activity_photo_detail) {

    val viewModel: PhotoDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityPhotoDetailBinding::bind)
    val sharingManager by lazy { AppComponent.fileSharingManager(generatedComponent() as AppComponent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.shareEvent.observe(this, DispatchingObserver(this, 21))
    }
}
