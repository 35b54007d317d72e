/*
 * Linear layout that inflates its binding through the generated inflate method and exposes the
 * unread count of its child counter view.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ScrollToUnreadMessageViewBinding
import viewbinding.ViewBindingInflater

class ScrollToUnreadMessageView: LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * No backing field: reads and writes go straight to unreadCountView. That is why the binding
     * below can be declared after this property, since it is used only once construction is done.
     */
    var count: Int
        get() = binding.unreadCountView.count
        set(value) {
            binding.unreadCountView.count = value
        }

    // Looks up the binding's static inflate method; the three-argument variant attaches to this view
    internal val binding: ScrollToUnreadMessageViewBinding = LayoutInflater.from(context).let { inflater ->
        val inflate = ViewBindingInflater.inflateMethod(ScrollToUnreadMessageViewBinding::class.java)
        (if (inflate.parameterTypes.size == 3) {
            inflate.invoke(null, inflater, this, true)
        } else {
            inflate.invoke(null, inflater, this)
        }) as ScrollToUnreadMessageViewBinding
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
