package app.timeline.createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/** Whether the post is on its way to the backend. */
val CreateTimelineItemActivity.isPosting: Boolean
    get() = viewModel.isPosting
