/*
 * Relative layout that inflates the link preview layout into itself and holds an ImageLoader,
 * which is lateinit and must be assigned before it is read.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.LinkPreviewBinding
import image.ImageLoader
import app.attachment.InjectableRelativeLayout

class LinkPreviewView : InjectableRelativeLayout {

    val binding = LinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var imageLoader: ImageLoader

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
