package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranix.bocconnect.engage.android.R

/**
 * The banner over an item that was reported: its message in a container the screen shows or hides.
 */
class ReportedBannerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_reported_banner, this, true)
    }

    val container: LinearLayout = requireViewById(R.id.reported_banner_container)

    fun setMessage(message: String) {
        requireViewById<TextView>(R.id.reported_banner_message).text = message
    }
}
