/*
 * Base RecyclerView view holder whose subclasses fill their view from an untyped model through
 * bind(). The item view must not be null.
 */
package app.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public abstract void bind(Object obj);
}
