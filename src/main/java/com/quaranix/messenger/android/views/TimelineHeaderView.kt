package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.di.AppComponent
import app.attachment.TimelineHeaderClickListener
import app.onboarding.ViewActionListener
import app.timeline.ui.AuthorClickListener
import app.timeline.ui.TimelineBottomSheet
import app.timeline.ui.TimelineItemActionCallback
import core.FeatureManager
import databinding.ViewTimelineHeaderBinding
import dagger.hilt.internal.GeneratedComponentManager
import extensions.ContextUtils
import image.ImageLoader
import model.TimelineItem
import options.ItemOptionsCallback
import options.MoreOptionItem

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

    /**
     * Shows item's author, whose tap goes to authorClickListener, and makes the options button open
     * the item's options sheet for moreOptions: copying its link, and sharing it where it may be shared.
     */
    fun bind(item: TimelineItem, moreOptions: TimelineItemActionCallback, authorClickListener: AuthorClickListener) {
        this.item = item
        val author = item.author
        imageLoader.loadImage(author?.imageUrl, author?.displayName, null, binding.avatar.image, binding.avatar.initials)
        binding.avatar.root.setOnClickListener(TimelineHeaderClickListener(author, authorClickListener, 0))
        binding.moreButton.setOnClickListener {
            ContextUtils.findFragmentActivity(context)?.let { activity ->
                TimelineBottomSheet().showSheet(
                    activity.supportFragmentManager,
                    MoreOptionItem(item.id),
                    showShareOption = item.permissions?.share == true,
                    callback = moreOptions,
                )
            }
        }
    }

    companion object {
        /** The header's flags as its tap listeners read them: a timeline header has none. */
        const val NONE = 0
    }
}
