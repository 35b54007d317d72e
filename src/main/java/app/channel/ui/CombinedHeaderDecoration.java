/*
 * Merges an unread-marker header and a date header into one sticky header. Both decorations' views
 * are stacked in a vertical HeaderContainerLayout, which getHeaderView returns. For each child,
 * hasHeader is true when either decoration wants a header. drawHeader lets each decoration that
 * wants one draw, then hides the view of any that does not, so the container shows zero, one or
 * both rows.
 */
package app.channel.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import views.DateHeaderView;
import sharereceiver.SpacedFrameLayout;

public final class CombinedHeaderDecoration extends HeaderItemDecoration {
    public final DateHeaderDecoration dateDecoration;
    public final HeaderContainerLayout headerContainer;
    public final UnreadHeaderDecoration unreadDecoration;

    public CombinedHeaderDecoration(ChannelActivity context, UnreadHeaderDecoration unreadHeaderDecoration, DateHeaderDecoration dateHeaderDecoration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(unreadHeaderDecoration, "unreadHeaderDecoration");
        Intrinsics.checkNotNullParameter(dateHeaderDecoration, "dateHeaderDecoration");
        this.unreadDecoration = unreadHeaderDecoration;
        this.dateDecoration = dateHeaderDecoration;
        Intrinsics.checkNotNullParameter(context, "context");
        DateHeaderView dateHeaderView = dateHeaderDecoration.dateHeaderView;
        Intrinsics.checkNotNullParameter(dateHeaderView, "dateHeaderView");
        SpacedFrameLayout unreadHeaderView = unreadHeaderDecoration.unreadHeaderView;
        Intrinsics.checkNotNullParameter(unreadHeaderView, "unreadHeaderView");
        // addView needs views without a parent, so neither header view may already sit in another
        // layout when this decoration is built.
        HeaderContainerLayout headerContainerLayout = new HeaderContainerLayout(context);
        // Orientation 1 is vertical, and -1 by -2 means full width and wrap-content height. The
        // date header is added first, so it sits above the unread header.
        headerContainerLayout.setOrientation(1);
        headerContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        headerContainerLayout.addView(dateHeaderView);
        headerContainerLayout.addView(unreadHeaderView);
        this.headerContainer = headerContainerLayout;
    }

    @Override
    public final void drawHeader(View view, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        UnreadHeaderDecoration unread = this.unreadDecoration;
        // Both checks run before either decoration draws, so each decision is based on the child
        // and parent alone.
        boolean showUnread = unread.hasHeader(view, recyclerView);
        DateHeaderDecoration date = this.dateDecoration;
        boolean showDate = date.hasHeader(view, recyclerView);
        if (showUnread) {
            unread.drawHeader(view, recyclerView);
        }
        if (showDate) {
            date.drawHeader(view, recyclerView);
        }
        // 0 shows a row and 8 removes it from layout. For example, a child with a date header but
        // no unread marker leaves only the date row.
        unread.unreadHeaderView.setVisibility(showUnread ? 0 : 8);
        date.dateHeaderView.setVisibility(showDate ? 0 : 8);
    }

    @Override
    public final View getHeaderView() {
        return this.headerContainer;
    }

    @Override
    public final boolean hasHeader(View view, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return this.unreadDecoration.hasHeader(view, recyclerView) || this.dateDecoration.hasHeader(view, recyclerView);
    }
}
