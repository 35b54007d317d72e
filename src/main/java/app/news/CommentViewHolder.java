package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import comments.CommentClickCallback;
import core.FeatureManager;

/**
 * A comment row. A long press on its text offers the network's reactions (see LongClickHandler);
 * the picked one goes to the comments screen through callback.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final FeatureManager featureManager;
    public final CommentClickCallback callback;
    /** The network's reactions, null until they are loaded. */
    public final List actions;

    public CommentViewHolder(View rootView, FeatureManager featureManager, CommentClickCallback callback, List actions) {
        super(rootView);
        this.rootView = rootView;
        this.featureManager = featureManager;
        this.callback = callback;
        this.actions = actions;
    }
}
