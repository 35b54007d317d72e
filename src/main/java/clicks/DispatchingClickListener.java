package clicks;

import android.view.View;

import app.timeline.ui.TimelineFragment;
import app.timeline.ui.TimelineItemViewHolder;
import storage.TimelineItemEntry;

/**
 * A view's click, handed to target; kind picks what it does. 22: the action button of a timeline
 * row opens the row's item, as a tap on the row does.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 22) {
            TimelineItemViewHolder holder = (TimelineItemViewHolder) this.target;
            TimelineItemEntry entry = holder.timelineEntry;
            if (entry != null) {
                ((TimelineFragment) holder.onItemClick).onTimelineItemClick(entry);
            }
        }
    }
}
