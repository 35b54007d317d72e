/*
 * Shows a folder's files in a paged list held by MeldaLioViewModel and reports a chosen file to
 * the hosting activity through DocumentsHost. The host reference is set in onAttach only when the
 * activity implements DocumentsHost and is cleared in onDetach, so each call on it goes through a
 * null-safe call. onCreate subscribes to the view model's events before any view exists,
 * onViewCreated binds the layout and styles it by showHeader, and onResume sets the action bar
 * title. Of the more-option callbacks only share does anything.
 */
package meldalio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import widget.RecyclerState
import app.attachment.shareUrl
import app.decorations.SectionDividerDecoration
import app.attachment.dpToPx
import app.moreoptions.MoreOptionItem
import app.moreoptions.ShareItem
import app.moreoptions.MoreOptionsCallback
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentMeldaLioBinding
import com.quaranix.messenger.android.feature.apps.documents.MeldaLioViewModel
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class DocumentsFragment : BaseFragment(R.layout.fragment_documents_app), FileActionListener,
    MoreOptionsCallback {

    private var listener: DocumentsHost? = null
    private val viewModel: MeldaLioViewModel by viewModels()
    private val binding: FragmentMeldaLioBinding by viewBinding(FragmentMeldaLioBinding::bind)
    /**
     * This fragment receives row clicks, selection is off, and showHeader is passed as the
     * adapter's third flag; lazy, so the view model is first read when the list is set up in
     * onViewCreated.
     */
    private val lazyAdapter by lazy { FileListAdapter(this, false, viewModel.showHeader) }
    /**
     * The 360dp value is converted to pixels once; the decoration is only added to the list when
     * showHeader is true.
     */
    private val lazyItemDecoration by lazy { SectionDividerDecoration(360.dpToPx(), true, true) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DocumentsHost) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Setting the lifecycle owner to the view's owner lets LiveData bound in the layout
            // update only while the view exists.
            viewModel = this@DocumentsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            list.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = lazyAdapter
                // The list starts in the loading state and is given the empty placeholder and
                // progress container to switch between.
                emptyView = binding.emptyPlaceholder
                progressBar = binding.progressContainer
                stateView = RecyclerState.LOADING
                if (this@DocumentsFragment.viewModel.showHeader) {
                    addItemDecoration(lazyItemDecoration)
                }
            }
            binding.start.let {
                it.setOnClickListener { listener?.openDocumentPicker() }
                // The picker button is shown only when there is no header, and tapping it does
                // nothing if no host is attached.
                it.visibility = if (this@DocumentsFragment.viewModel.showHeader) View.GONE else View.VISIBLE
            }
        }
        // The header layout gets the n35 background and the plain layout gets white, matching the
        // divider choice above.
        binding.container.setBackgroundResource(
            if (viewModel.showHeader) R.color.n35 else R.color.background_white
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.folderEvent.observe(this) { }
        // Observed with the fragment as owner, so this lives from onCreate to onDestroy, not just
        // while the view exists; the details passed to the lambda reach the host only if one is
        // attached.
        viewModel.attachmentEvent.observe(this) {
            it.consumeIfHandled { details ->
                listener?.onFileSelected(details)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // A null or blank title leaves the action bar's current title as it is; the cast throws if
        // the host activity is not an AppCompatActivity.
        if (!viewModel.toolbarTitle.isNullOrBlank()) {
            val activity = requireActivity() as AppCompatActivity
            activity.supportActionBar?.let {
                it.title = viewModel.toolbarTitle
            }
        }
    }

    override fun onMoreOptionPreview(moreOptionItem: MoreOptionItem) {
        // no-op
    }

    override fun onMoreOptionDownload(moreOptionItem: MoreOptionItem) {
        // no-op
    }

    override fun onMoreOptionDetails(moreOptionItem: MoreOptionItem) {
        // no-op
    }

    override fun onMoreOptionShare(moreOptionItem: MoreOptionItem) {
        // The cast throws for any item that is not a ShareItem, and nothing is shared once the
        // fragment has lost its context.
        val text = (moreOptionItem as ShareItem).shareText
        context?.let { shareUrl(it, text) }
    }

    /**
     * Row clicks go to the view model, not straight to the host.
     */
    override fun onFileClicked(details: FileDetails) {
        viewModel.onFileSelected(details)
    }
}
