/*
 * Shows the launchpad Compose screen. On each creation it takes its image loader, resolver and
 * preferences from the app component, clears the stored launchpad animation flag, sets the content
 * and reports a screen view named Launchpad through the view model.
 */
package com.quaranix.messenger.android.feature.launchpad

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.di.AppComponent
import app.links.UrlResolver

import app.ui.clicks.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.imaging.CoilImageLoader

import javax.inject.Inject

import storage.SharedPrefsStorage

@AndroidEntryPoint
class LaunchpadActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: CoilImageLoader

    @Inject
    lateinit var analyticsTracker: UrlResolver

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    private val viewModel by viewModels<LaunchpadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the generated component to be an AppComponent; the three fields below
        // are overwritten from its providers before any use.
        val component = generatedComponent() as AppComponent
        imageLoader = component.coilImageLoaderProvider.get() as CoilImageLoader
        analyticsTracker = component.urlResolverProvider.get() as UrlResolver
        sharedPrefsStorage = component.sharedPrefsStorageProvider.get() as SharedPrefsStorage

        sharedPrefsStorage.launchpadAnimation = false

        setContent { LaunchpadScreen(viewModel, imageLoader) }

        // onCreate also runs each time the activity is recreated, so every recreation reports
        // another view.
        viewModel.trackScreenView("Launchpad")
    }
}
