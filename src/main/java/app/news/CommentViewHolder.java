package app.news;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import comments.CommentClickCallback;
import core.FeatureManager;

/**
 * A comment row. A long press on its text offers the network's reactions (see LongClickHandler);
 * the picked one goes to the comments screen through callback. Its options sheet shows over
 * hostFragment, the screen that lists it.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final FeatureManager featureManager;
    public final CommentClickCallback callback;
    /** The network's reactions, null until they are loaded. */
    public final List actions;
    public final Fragment hostFragment;

    public CommentViewHolder(View rootView, FeatureManager featureManager, CommentClickCallback callback, List actions,
            Fragment hostFragment) {
        super(rootView);
        this.rootView = rootView;
        this.featureManager = featureManager;
        this.callback = callback;
        this.actions = actions;
        this.hostFragment = hostFragment;
    }
}
