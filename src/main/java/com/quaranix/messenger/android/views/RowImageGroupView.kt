/*
 * Relative layout that inflates the image group row into itself, holds a lateinit ImageLoader and
 * fixes imageCount at 6.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.RowImageGroupBinding
import image.ImageLoader
import app.attachment.InjectableRelativeLayout

class RowImageGroupView(context: Context, attr: AttributeSet?) : InjectableRelativeLayout(context, attr) {

    lateinit var imageLoader : ImageLoader

    val binding = RowImageGroupBinding.inflate(LayoutInflater.from(context), this, true)

    internal val imageCount = 6
}
