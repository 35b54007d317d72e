package bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.viewBinding
import base.BaseFragment
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentBookmarksBinding
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import navigation.Navigator

/**
 * What the user saved for later, as the backend lists it; a tap opens the saved article.
 */
class BookmarksFragment : BaseFragment(R.layout.fragment_bookmarks) {

    val viewModel: SavedBookmarkViewModel by viewModels()

    private val binding by viewBinding(FragmentBookmarksBinding::bind)

    private val adapter by lazy { SavedBookmarkAdapter(this) }

    val contentRouter: Navigator
        get() = navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        binding.bookmarksList.layoutManager = LinearLayoutManager(requireContext())
        binding.bookmarksList.adapter = adapter
        viewModel.bookmarks.observe(viewLifecycleOwner) { bookmarks ->
            adapter.bookmarks = bookmarks
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressView.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
