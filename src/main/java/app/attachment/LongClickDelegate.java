/*
 * Passes a long click on any view to the owning TextMessageView and returns what that view's
 * performLongClick reports.
 */
package app.attachment;

import android.view.View;

public final class LongClickDelegate implements View.OnLongClickListener {
    public final TextMessageView owner;

    public LongClickDelegate(TextMessageView textMessageView) {
        this.owner = textMessageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.owner.performLongClick();
    }
}
