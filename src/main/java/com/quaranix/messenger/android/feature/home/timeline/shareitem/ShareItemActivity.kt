package com.quaranix.messenger.android.feature.home.timeline.shareitem

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.ui.clicks.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import imageloading.CoilImageLoader

import javax.inject.Inject

@AndroidEntryPoint
class ShareItemActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: CoilImageLoader

    private val viewModel by viewModels<ShareItemViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects imageLoader inside super.onCreate, so it must not be read before this call.
        super.onCreate(savedInstanceState)

        setContent {
            ShareItemScreen(viewModel, imageLoader)
        }
    }
}
