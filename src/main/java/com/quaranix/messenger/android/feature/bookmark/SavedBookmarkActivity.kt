package com.quaranix.messenger.android.feature.bookmark

import android.os.Bundle
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import databinding.ViewDetailScreenToolbarBinding

/**
 * The user's saved bookmarks under a toolbar with the screen's title and a back button.
 */
class SavedBookmarkActivity : BaseActivity(R.layout.activity_saved_bookmark) {

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarBinding.title.setText(R.string.bookmarks_title)
        toolbarBinding.backButton.setOnClickListener { finish() }
    }
}
