/*
 * A paged RecyclerView adapter that also observes a lifecycle and gives its item views click
 * handlers tied to that lifecycle. Each adapter owns one ClickLock and keeps the LifecycleOwner it
 * was built with. The bind helpers pass the adapter, the caller's block and a list of lifecycle
 * events to a listener object, then install that listener on the holder's itemView. The event list
 * differs by helper: ON_DESTROY for plain and long clicks, ON_RESUME for bindClickOnResume.
 * unlockClicks sets the lock's flag directly.
 */
package app.links;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.channel.ui.LockedClickListener;
import app.contacts.ListItemViewHolder;
import app.feature.actions.ActionDispatcher;
import app.news.LongClickHandler;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.collections.CollectionsKt;
import androidx.paging.PagedListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseClickableAdapter extends PagedListAdapter implements LifecycleObserver {
    /**
     * Created once per adapter in the constructor; unlockClicks writes its flag back to true.
     */
    public final ClickLock clickLock;
    public final LifecycleOwner lifecycleOwner;

    public BaseClickableAdapter(DiffUtil.ItemCallback diffCallback, LifecycleOwner lifecycleOwner) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        this.clickLock = new ClickLock();
    }

    /**
     * Static, so the adapter is passed in explicitly. Setting a listener replaces any click
     * listener the itemView already had, so a recycled holder keeps only the latest block.
     */
    public static void bindClick(BaseClickableAdapter adapter, ListItemViewHolder holder, Function0 block) {
        List releaseOn = CollectionsKt.listOf(Lifecycle.Event.ON_DESTROY);
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(releaseOn, "releaseOn");
        LockedClickListener listener = new LockedClickListener(5, adapter, block, releaseOn);
        holder.itemView.setOnClickListener(listener);
    }

    /**
     * Same pattern as bindClick but for long clicks, again released on ON_DESTROY; the new handler
     * replaces any earlier long-click listener on the view.
     */
    public static void bindLongClick(BaseClickableAdapter adapter, RecyclerView.ViewHolder holder, ActionDispatcher block) {
        List releaseOn = CollectionsKt.listOf(Lifecycle.Event.ON_DESTROY);
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(releaseOn, "releaseOn");
        LongClickHandler handler = new LongClickHandler(2, adapter, block, releaseOn);
        holder.itemView.setOnLongClickListener(handler);
    }

    /**
     * Wraps block in an ActionDispatcher bound to this adapter and installs that wrapper, not
     * block itself, with ON_RESUME as the release event.
     */
    public final void bindClickOnResume(ListItemViewHolder listItemViewHolder, Function0 block) {
        Intrinsics.checkNotNullParameter(listItemViewHolder, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        ActionDispatcher action = new ActionDispatcher(25, block, this);
        List releaseOn = CollectionsKt.listOf(Lifecycle.Event.ON_RESUME);
        Intrinsics.checkNotNullParameter(listItemViewHolder, "<this>");
        Intrinsics.checkNotNullParameter(action, "block");
        Intrinsics.checkNotNullParameter(releaseOn, "releaseOn");
        LockedClickListener listener = new LockedClickListener(5, this, action, releaseOn);
        listItemViewHolder.itemView.setOnClickListener(listener);
    }

    public final void unlockClicks() {
        this.clickLock.enabled.set(true);
    }
}
