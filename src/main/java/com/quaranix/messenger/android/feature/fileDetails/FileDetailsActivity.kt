package com.quaranix.messenger.android.feature.fileDetails

import android.os.Bundle
import androidx.activity.viewModels
import app.di.AppComponent
import app.di.ProviderModule
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2
import dagger.hilt.internal.GeneratedComponentManager
import kc.FileDetailsBinding
import observers.ObserverAdapter
import storage.SharedPrefsStorage
import unnamed.CaseDispatchLambda

/**
 * A file of a sender's documents, by the "sender_id" and "file_id" extras: its name as the title,
 * its comments, and a sheet with its likes, comment count and download.
 */
class FileDetailsActivity : BaseActivity(R.layout.file_details) {

    val viewModel: FileDetailsViewModel by viewModels()
    val binding by viewBinding(FileDetailsBinding::bind)

    /** The activity component, which the comment box of the file injects itself from. */
    private val activityComponent: ProviderModule by lazy {
        ProviderModule((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent, this)
    }

    val sharedPrefsStorage by lazy { activityComponent.appComponent.sharedPrefsStorageProvider.get() as SharedPrefsStorage }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailsBinding = binding
        detailsBinding.socialComponents.setOnLikeClickListener { viewModel.toggleLike(sharedPrefsStorage.currentUserId()) }
        viewModel.fileDetails.observe(this) { resource ->
            resource?.dataOrNull()?.also { fileDetails -> bindFileDetails(fileDetails, viewModel.likeCount.value) }
        }
        viewModel.likeCount.observe(this, ObserverAdapter(23, CaseDispatchLambda(22, this, detailsBinding)))
        viewModel.loadFileDetails()
    }

    /**
     * Shows the file's name as the title and its like and comment counts on the sheet; the likes
     * count as none until the backend has answered a like. The download button hands the file to
     * the system download manager.
     */
    fun bindFileDetails(fileDetails: FileDetails, likeCountResponse: LikeCountResponse?) {
        title = fileDetails.name
        binding.download.setOnClickListener { navigator.download(fileDetails.downloadPath, fileDetails.name) }
        SocialComponents2.updateCounters(
            binding.socialComponents,
            likeCountResponse?.count ?: 0,
            fileDetails.commentCount ?: 0,
            binding.sheet
        )
    }
}
