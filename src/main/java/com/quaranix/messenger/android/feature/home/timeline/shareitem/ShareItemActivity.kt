/*
 * Shows the share-item Compose screen, passing it the activity-scoped ShareItemViewModel and an
 * image loader read from the app component.
 */
package com.quaranix.messenger.android.feature.home.timeline.shareitem

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.ui.clicks.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.di.AppComponent
import app.imaging.CoilImageLoader

import javax.inject.Inject

@AndroidEntryPoint
class ShareItemActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: CoilImageLoader

    val viewModel by viewModels<ShareItemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites the injected loader with the one from the component's provider, so the screen
        // gets that instance; it must run before setContent.
        imageLoader = (generatedComponent() as AppComponent).coilImageLoaderProvider.get() as CoilImageLoader

        setContent {
            ShareItemScreen(viewModel, imageLoader)
        }
    }
}
