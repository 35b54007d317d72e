package com.quaranix.messenger.android.feature.communities

import android.os.Bundle
import androidx.activity.viewModels
import app.di.AppComponent
import app.news.FeedFragment
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.ActivityCommunityDetailsBinding
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import communities.CommunityHost
import image.ImageLoader
import meldalio.DocumentsHost
import unnamed.CaseDispatchLambda

/**
 * A community, opened with "communityId": its avatar and name over its feeds, and a join button
 * for users who are not members yet.
 */
class CommunityDetailsActivity : BaseActivity(R.layout.activity_community_details), CommunityHost,
    DocumentsHost {

    val viewModel: CommunityDetailsViewModel by viewModels()
    val binding by viewBinding(ActivityCommunityDetailsBinding::bind)
    val imageLoader by lazy { (generatedComponent() as AppComponent).imageLoaderProvider.get() as ImageLoader }

    /**
     * The community's feeds; null until the community has been loaded.
     */
    var feedFragment: FeedFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.communityData.observe(this, DispatchingObserver(this, 11))
        // The line of the community's categories opens its info.
        viewModel.communityData.observe(this) { community ->
            community?.let { CaseDispatchLambda(13, this, it).invoke(it.categories.orEmpty().joinToString { category -> category.name }) }
        }
    }

    /**
     * A file of the documents tab opens its details.
     */
    override fun onFileSelected(details: FileDetails) {
        navigator.openFileDetails(details.senderId, details.id)
    }
}
