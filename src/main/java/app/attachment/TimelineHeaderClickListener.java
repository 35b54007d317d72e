/*
 * When clicked, reports a timeline header's sender to an AuthorClickListener, and does nothing
 * when there is no sender. All four branches, for types 0, 1, 2 and any other value, make the same
 * call, so the type has no effect on what a click does.
 */
package app.attachment;

import android.view.View;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.views.TimelineHeaderView;

import app.timeline.ui.AuthorClickListener;

public final class TimelineHeaderClickListener implements View.OnClickListener {
    public final AuthorClickListener listener;
    public final SenderItemResponse sender;
    public final int type;

    /**
     * sender may be null, but listener must be non-null whenever a sender is present, since it is
     * used with no check.
     */
    public TimelineHeaderClickListener(SenderItemResponse senderItemResponse, AuthorClickListener authorClickListener, int type) {
        this.type = type;
        this.sender = senderItemResponse;
        this.listener = authorClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int none = TimelineHeaderView.NONE;
                // This null check lets headers built without a sender response accept clicks
                // quietly instead of failing in toSender.
                if (this.sender != null) {
                    this.listener.onAuthorClick(this.sender.toSender());
                    break;
                }
                break;
            case 1:
                int none2 = TimelineHeaderView.NONE;
                if (this.sender != null) {
                    this.listener.onAuthorClick(this.sender.toSender());
                    break;
                }
                break;
            case 2:
                int none3 = TimelineHeaderView.NONE;
                if (this.sender != null) {
                    this.listener.onAuthorClick(this.sender.toSender());
                    break;
                }
                break;
            default:
                int none4 = TimelineHeaderView.NONE;
                if (this.sender != null) {
                    this.listener.onAuthorClick(this.sender.toSender());
                    break;
                }
                break;
        }
    }
}
