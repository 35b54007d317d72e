package app.attachment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.quaranix.bocconnect.engage.android.R;

import app.bubble.BubbleSide;
import app.di.AppComponent;
import app.links.BubblePosition;
import dagger.hilt.internal.GeneratedComponentManager;
import databinding.ItemTextMessageBinding;
import databinding.ViewMessageBinding;
import image.ImageLoader;
import kotlin.Unit;
import message.MessageGroup;
import message.NotDelivered;
import message.Sending;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of a chat message's row: the author's name only on a colleague's first message of a run, the delivery
 * status (sending, not delivered or the time) only where a run ends or the time changes, and the bubble shaped by
 * its side and its place in the run.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRowTest {

    @Test
    public void theRowShowsNameStatusAndBubbleAsItsSideAndRunSay() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        AppComponent component = (AppComponent) ((GeneratedComponentManager<?>) ApplicationProvider.getApplicationContext()).generatedComponent();
        TextMessageView row = new TextMessageView(context, null, any -> Unit.INSTANCE, any -> Unit.INSTANCE,
                (ImageLoader) component.imageLoaderProvider.get());
        ViewMessageBinding frame = ((AbstractMessageView) row).binding;
        row.setBinding(ItemTextMessageBinding.inflate(LayoutInflater.from(context), frame.messageBubble, true));
        row.setUserNameVisibilityEnabled(true);

        // A colleague's first message, more of theirs following in the same minute
        row.setBeginningOf(MessageGroup.AuthorAndStatus);
        row.setEndOf(MessageGroup.None);
        row.setAlignment(BubbleSide.LEFT);
        assertEquals(View.VISIBLE, frame.userName.getVisibility());
        assertEquals(View.GONE, frame.deliveryStatus.getVisibility());
        assertEquals(BubblePosition.LEFT_START, ((BubbleDrawable) frame.messageBubble.getBackground()).getPosition());

        // The user's own last message of a run, still on its way
        row.setBeginningOf(MessageGroup.None);
        row.setEndOf(MessageGroup.Status);
        row.setAlignment(BubbleSide.RIGHT);
        row.setDeliveryState(Sending.INSTANCE);
        assertEquals(View.GONE, frame.userName.getVisibility());
        assertEquals(View.VISIBLE, frame.deliveryStatus.getVisibility());
        assertEquals(context.getString(R.string.messaging_sending), frame.deliveryStatus.getText().toString());
        assertEquals(BubblePosition.RIGHT_END, ((BubbleDrawable) frame.messageBubble.getBackground()).getPosition());
        // ...and then refused by the backend
        row.setDeliveryState(NotDelivered.INSTANCE);
        assertEquals(context.getString(R.string.messaging_not_delivered_one), frame.deliveryStatus.getText().toString());

        // A message alone in its run, on the colleague's side again: the name only where the run begins
        row.setBeginningOf(MessageGroup.Status);
        row.setEndOf(MessageGroup.AuthorAndStatus);
        row.setAlignment(BubbleSide.LEFT);
        assertEquals(View.GONE, frame.userName.getVisibility());
        assertEquals(BubblePosition.LEFT_SINGLE, ((BubbleDrawable) frame.messageBubble.getBackground()).getPosition());
    }
}
