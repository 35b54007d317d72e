package com.quaranix.messenger.android.feature.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.di.AppComponent
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityPhotoDetailBinding
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import image.ImageLoader
import photogallery.OnImageClickListener
import photogallery.PhotoGalleryAdapter

/**
 * The photo viewer's screen: swipes through the photos it is started with, from the one at the
 * given position; a tap on a photo shows or hides the overlay. A photo the user shares goes to
 * another app once it is a file on this device.
 */
class PhotoDetailActivity : BaseActivity(R.layout.activity_photo_detail), OnImageClickListener {

    val viewModel: PhotoDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityPhotoDetailBinding::bind)
    val sharingManager by lazy { AppComponent.fileSharingManager(generatedComponent() as AppComponent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = generatedComponent() as AppComponent
        val adapter = PhotoGalleryAdapter(
            component.imageLoaderProvider.get() as ImageLoader,
            AppComponent.createLinkGenerator(component),
            this
        )
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        adapter.images.addAll(intent.getSerializableExtra(EXTRA_IMAGES) as ArrayList<ImageSource>)
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        binding.share.setOnClickListener {
            viewModel.share(adapter.images[binding.pager.currentItem] as ImageSource)
        }
        viewModel.shareEvent.observe(this, DispatchingObserver(this, 21))
    }

    override fun onImageClick() {
        binding.overlay.visibility = if (binding.overlay.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_POSITION = "position"

        fun intent(context: Context, images: ArrayList<ImageSource>, position: Int): Intent =
            Intent(context, PhotoDetailActivity::class.java)
                .putExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, position)
    }
}
