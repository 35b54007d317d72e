package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a feed list (timeline entries, widgets).
 */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

    public TimelineViewHolder(View itemView) {
        super(itemView);
    }
}
