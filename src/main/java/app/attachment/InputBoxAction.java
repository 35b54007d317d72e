/*
 * Function0 bound to one InputBox. actionType 0 and 1 enable or disable the send button and
 * refresh its background, while 2, 3 and any other value forward an attach, camera or gallery
 * request to the box's listener.
 */
package app.attachment;

import com.quaranix.messenger.android.views.InputBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputBoxAction implements Function0 {
    public final int actionType;
    public final InputBox box;

    public InputBoxAction(InputBox box, int actionType) {
        this.actionType = actionType;
        this.box = box;
    }

    @Override
    public final Object invoke() {
        Unit unitInstance = Unit.INSTANCE;
        int actionType = this.actionType;
        InputBox box = this.box;
        switch (actionType) {
            case 0: {
                // The enabled flag is set before the background is looked up, and both branches
                // fetch the background the same way.
                box.binding.sendButton.setEnabled(true);
                android.widget.ImageButton imageButton = box.binding.sendButton;
                android.content.Context context = box.getContext();
                // context.getDrawable resolves the resource id against the box's current theme.
                imageButton.setBackground(context.getDrawable(ViewUtils.sendButtonBackground(box)));
                return unitInstance;
            }
            case 1: {
                box.binding.sendButton.setEnabled(false);
                android.widget.ImageButton imageButton2 = box.binding.sendButton;
                android.content.Context context = box.getContext();
                imageButton2.setBackground(context.getDrawable(ViewUtils.sendButtonBackground(box)));
                return unitInstance;
            }
            case 2: {
                // The listener is read at call time, so a listener set after this action was
                // created is still used; when it is null the action does nothing.
                InputBoxListener listener = box.onInputBoxListener;
                if (listener == null) {
                    return unitInstance;
                }
                listener.onAttachRequested();
                return unitInstance;
            }
            case 3: {
                InputBoxListener listener = box.onInputBoxListener;
                if (listener == null) {
                    return unitInstance;
                }
                listener.onCameraRequested();
                return unitInstance;
            }
            default: {
                InputBoxListener listener = box.onInputBoxListener;
                if (listener == null) {
                    return unitInstance;
                }
                listener.onGalleryRequested();
                return unitInstance;
            }
        }
    }
}
