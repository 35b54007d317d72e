package com.quaranix.messenger.android.feature.comments

import android.os.Bundle
import com.quaranix.bocconnect.engage.android.R
import app.ui.clicks.BaseActivity
import app.di.AppComponent
import app.di.ProviderModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Shows the replies to one comment; the launching intent's extras (the commentId) are handed on
 * unchanged as the replies screen's arguments.
 */
class SubCommentsActivity : BaseActivity(R.layout.activity_sub_comments) {

    /** The activity component, which the reply box injects itself from. */
    private val activityComponent: ProviderModule by lazy {
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.subCommentsFragmentContainer, SubCommentsFragment().apply {
                    arguments = intent.extras
                }, null)
            }.commit()
        }
    }
}
