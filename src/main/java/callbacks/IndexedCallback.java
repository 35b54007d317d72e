package callbacks;

import android.widget.TextView;

import app.attachment.AbstractMessageView;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * The link listeners of a chat message's text, one case each: 3, a long press on a link, is a long press on the
 * text ({@code owner} is the text view), and 4, a tap on a link, hands the link's url to the message row's
 * onLinkClicked ({@code owner} is the row). A listener of the other case leaves the link to the text.
 */
public final class IndexedCallback implements BetterLinkMovementMethod.OnLinkClickListener,
        BetterLinkMovementMethod.OnLinkLongClickListener {
    public final Object owner;
    public final int index;

    public IndexedCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean onClick(TextView textView, String url) {
        if (index != 4) {
            return false;
        }
        ((AbstractMessageView) owner).getOnLinkClicked().invoke(url);
        return true;
    }

    @Override
    public boolean onLongClick(TextView textView, String url) {
        return index == 3 && ((TextView) owner).performLongClick();
    }
}
