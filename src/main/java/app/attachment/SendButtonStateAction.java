/*
 * Function0 bound to one ChatBoxView. For actionType 0 it enables the send button and applies its
 * computed background; for any other value it disables the button and clears its background.
 */
package app.attachment;

import com.quaranix.messenger.android.views.ChatBoxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendButtonStateAction implements Function0 {
    public final int actionType;
    public final ChatBoxView view;

    public SendButtonStateAction(ChatBoxView view, int actionType) {
        this.actionType = actionType;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Unit unitInstance = Unit.INSTANCE;
        int actionType = this.actionType;
        ChatBoxView view = this.view;
        switch (actionType) {
            case 0:
                view.binding.sendButton.setEnabled(true);
                view.binding.sendButton.setBackgroundResource(ViewUtils.sendButtonBackground(view));
                return unitInstance;
            default:
                view.binding.sendButton.setEnabled(false);
                // Resource id 0 removes the background entirely instead of choosing a disabled
                // style.
                view.binding.sendButton.setBackgroundResource(0);
                return unitInstance;
        }
    }
}
