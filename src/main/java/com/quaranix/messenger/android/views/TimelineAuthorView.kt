package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppComponent
import app.timeline.ui.AuthorClickListener
import com.quaranix.bocconnect.engage.android.R
import dagger.hilt.internal.GeneratedComponentManager
import entity.TimelineItem
import image.ImageLoader

/**
 * The head of the item the details screen shows: its author's avatar and name, and, while the item
 * is unread, the button marking it read. Whoever shows the item sets what the avatar and the button
 * do.
 */
class TimelineAuthorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val imageLoader =
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .imageLoaderProvider.get() as ImageLoader

    init {
        LayoutInflater.from(context).inflate(R.layout.view_timeline_author, this, true)
    }

    /**
     * Shows the item's author; a tap on the name opens the author through authorClickListener.
     */
    fun bind(item: TimelineItem, authorClickListener: AuthorClickListener) {
        val author = item.author
        val name = requireViewById<TextView>(R.id.author_name)
        name.text = author?.displayName
        name.setOnClickListener { author?.let { authorClickListener.onAuthorClick(it.toSender()) } }
        imageLoader.loadAvatar(author?.imageUrl, null, author?.displayName?.take(1).orEmpty(), requireViewById<ImageView>(R.id.avatar_view_image), null)
        requireViewById<TextView>(R.id.markAsReadTextView).visibility = if (item.unread == true) VISIBLE else GONE
    }
}
