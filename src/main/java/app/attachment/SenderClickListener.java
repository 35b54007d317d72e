/*
 * When clicked, reports the author of a timeline item to an AuthorClickListener. Type 0 uses the
 * item's sender, and any other type uses its senderResponse, skipping the call when that is null.
 */
package app.attachment;

import android.view.View;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;
import com.quaranix.messenger.android.views.StoryHeaderView;

import app.timeline.ui.AuthorClickListener;
import model.TimelineItem;

public final class SenderClickListener implements View.OnClickListener {
    public final TimelineItem item;
    public final AuthorClickListener listener;
    public final int type;

    public SenderClickListener(TimelineItem timelineItem, AuthorClickListener authorClickListener, int type) {
        this.type = type;
        this.item = timelineItem;
        this.listener = authorClickListener;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                int none = StoryHeaderView.NONE;
                // Type 0 requires item.sender to be non-null, since it is converted with no check.
                this.listener.onAuthorClick(this.item.sender.toSender());
                break;
            default:
                int none2 = StoryHeaderView.NONE;
                // The response is read once into a local, so the null check and the conversion see
                // the same value.
                SenderItemResponse senderResponse = this.item.senderResponse;
                if (senderResponse != null) {
                    this.listener.onAuthorClick(senderResponse.toSender());
                    break;
                }
                break;
        }
    }
}
