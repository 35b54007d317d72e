/*
 * A RecyclerView list adapter for reaction rows that builds ReactionViewHolders and hands each one
 * the shared image loader, preferences, feature manager and click listener. It also acts as the
 * coroutine scope in which holders launch their user lookups, on the context injected by the
 * fragment. Items are diffed by one shared ReactionDiffCallback, and binding casts each item to
 * ListItem so the holder can pick what it shows.
 */
package reactions

import app.links.BaseClickableAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.feature.likes.ReactionsViewModel
import core.FeatureManager
import databinding.ReactionItemBinding
import diff.ReactionDiffCallback
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.contacts.ListItem
import app.contacts.ListItemViewHolder
import storage.SharedPrefsStorage
import app.timeline.ui.AuthorClickListener
import kotlin.coroutines.CoroutineContext

class ReactionsAdapter(
    lifecycleOwner: LifecycleOwner,
    val imageLoader: ImageLoader,
    private val coroutineCtx: CoroutineContext,
    val reactionsViewModel: ReactionsViewModel,
    onClickSender: ReactionsFragment,
    val sharedPrefsStorage: SharedPrefsStorage,
    val featureManager: FeatureManager,
) : BaseClickableAdapter(diffCallback, lifecycleOwner), CoroutineScope {

    /**
     * The fragment is stored as an AuthorClickListener, so holders only see the author-click
     * callback.
     */
    private val clickSender: AuthorClickListener = onClickSender

    companion object {
        /**
         * A single diff callback lives in the companion, because the superclass constructor needs
         * it before any instance field exists.
         */
        val diffCallback = ReactionDiffCallback()
    }

    /**
     * Every holder this adapter creates is a ListItemViewHolder, so the cast holds for items bound
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListItemViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ReactionItemBinding.inflate(inflater, parent, false)
        // Passing this adapter gives each holder both the coroutine scope and the view model it
        // needs for user lookups.
        return ReactionViewHolder(
            binding,
            imageLoader,
            this,
            clickSender,
            sharedPrefsStorage,
            featureManager,
        )
    }

    // Every access yields the injected context combined with a fresh Job
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(Job())
}
