package app.timeline.createitem

import androidx.recyclerview.widget.ListAdapter
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import kc.ActivityCreateTimelineItemBinding

/**
 * Shows what the composer's view model emits on its screen. Built with the binding first it makes
 * the title the action bar's (the toolbar's), which the window's title then doesn't replace; with
 * the activity first it lists the link previews below the text.
 */
class BindingObserver private constructor(
    private val binding: ActivityCreateTimelineItemBinding,
    private val activity: CreateTimelineItemActivity,
    private val showsTitle: Boolean,
) : (Any?) -> Unit {

    constructor(binding: ActivityCreateTimelineItemBinding, activity: CreateTimelineItemActivity) : this(binding, activity, true)

    constructor(activity: CreateTimelineItemActivity, binding: ActivityCreateTimelineItemBinding) : this(binding, activity, false)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (showsTitle) {
            activity.supportActionBar?.title = value as String
        } else {
            (binding.linkRecyclerView.adapter as ListAdapter<Any, *>).submitList(value as List<Any>)
        }
    }
}
