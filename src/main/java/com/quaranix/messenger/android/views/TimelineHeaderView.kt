package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.di.AppComponent
import app.onboarding.ViewActionListener
import core.FeatureManager
import databinding.ViewTimelineHeaderBinding
import dagger.hilt.internal.GeneratedComponentManager
import image.ImageLoader
import model.TimelineItem
import options.ItemOptionsCallback

/**
 * The head of a timeline item: its creator's avatar, and the button opening the item's options.
 */
class TimelineHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = ViewTimelineHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private val component =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    val imageLoader: ImageLoader = component.imageLoaderProvider.get() as ImageLoader

    val featureManager: FeatureManager = component.createFeatureManager()

    /**
     * The item shown; the options button does nothing until one is set.
     */
    var item: TimelineItem? = null

    var callback: ItemOptionsCallback? = null

    init {
        binding.moreButton.setOnClickListener(ViewActionListener(22, context, this))
    }
}
