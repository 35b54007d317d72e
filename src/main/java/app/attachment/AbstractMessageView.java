/*
 * Base view for one chat message row. It inflates the message layout into itself and holds the
 * row's state: alignment, group start and end, contact, delivery state and the user-name switch.
 * Each setter pushes its change straight into the bound child views. Alignment, beginningOf and
 * userNameVisibilityEnabled together decide whether the author name shows, so every setter that
 * touches one of them recomputes that visibility. The static createBubbleBackground$default turns
 * side plus group position into one of eight bubble shapes for subclasses to use as a background.
 * setContact reads endOf when it is called, so endOf should be set before the contact.
 */
package app.attachment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.bocconnect.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import app.links.BubblePosition;
import app.links.DimensionsKt;
import app.ui.UiUtils;
import databinding.ViewAvatarBinding;
import databinding.ViewMessageBinding;
import image.ImageLoader;
import app.bubble.BubbleSide;
import message.Delivered;
import message.DeliveryState;
import message.MessageGroup;
import message.NotDelivered;
import message.Sending;
import ag.Contact;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AbstractMessageView extends ConstraintLayout {

    /**
     * Neither callback is invoked in this class; both are held so subclasses can reach them
     * through the getters.
     */
    public final Function1 onAvatarClicked;
    public final Function1 onLinkClicked;
    public final ImageLoader imageLoader;

    /**
     * The binding is the single handle to the inflated child views; all the setters below write
     * through it.
     */
    public final ViewMessageBinding binding;
    /**
     * Starts as the inflated root but can be replaced through setContent, so it may stop matching
     * binding.getRoot().
     */
    public ConstraintLayout content;
    public LinearLayout messageBubble;

    /**
     * Fixed once in the constructor; later density or layout changes do not update it.
     */
    public final int minContentHeight;
    public boolean userNameVisibilityEnabled;

    /**
     * These initial values do not touch the views on their own; only the setters below update the
     * layout.
     */
    public DeliveryState deliveryState = Sending.INSTANCE;
    public MessageGroup beginningOf = MessageGroup.AuthorAndStatus;
    public MessageGroup endOf = MessageGroup.AuthorAndStatus;
    public Contact contact;
    public BubbleSide alignment = BubbleSide.LEFT;

    public AbstractMessageView(Context context, AttributeSet attributeSet,
                               Function1 onAvatarClicked,
                               Function1 onLinkClicked,
                               ImageLoader imageLoader) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAvatarClicked, "onAvatarClicked");
        Intrinsics.checkNotNullParameter(onLinkClicked, "onLinkClicked");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");

        this.onAvatarClicked = onAvatarClicked;
        this.onLinkClicked = onLinkClicked;
        this.imageLoader = imageLoader;

        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // no separate addView call is needed.
        ViewMessageBinding inflated = ViewMessageBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        content = root;

        messageBubble = binding.messageBubble;

        // Worked example: if dp(10) returns 30 pixels, getMinContentWidth gives 60 and
        // minContentHeight becomes 120.
        minContentHeight = getMinContentWidth() * 2;
    }

    /**
     * Builds the bubble background; bits 0x10 and 0x20 of {@code mask} select the defaults
     * for {@code borderColorRes} (null) and {@code highlighted} (false).
     */
    public static BubbleDrawable createBubbleBackground$default(AbstractMessageView view, BubbleSide alignment,
                                                                 MessageGroup isBeginningOf, MessageGroup isEndOf,
                                                                 int backgroundColorRes, Integer borderColorRes,
                                                                 boolean highlighted, int mask) {
        if ((mask & 0x10) != 0) {
            borderColorRes = null;
        }
        if ((mask & 0x20) != 0) {
            highlighted = false;
        }
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(isBeginningOf, "isBeginningOf");
        Intrinsics.checkNotNullParameter(isEndOf, "isEndOf");
        // Mapping used below: both ends None gives IN_BETWEEN, only endOf set gives END, only
        // beginningOf set gives START, and both set gives SINGLE. Each shape is picked on the left
        // or right by alignment. For example, a lone left message with both ends AuthorAndStatus
        // gets LEFT_SINGLE.
        MessageGroup none = MessageGroup.None;
        BubbleDrawable drawable;
        if (isBeginningOf == none && isEndOf == none) {
            if (alignment == BubbleSide.LEFT) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.LEFT_IN_BETWEEN, backgroundColorRes, borderColorRes, highlighted);
            } else {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.RIGHT_IN_BETWEEN, backgroundColorRes, borderColorRes, highlighted);
            }
        } else if (isBeginningOf == none && isEndOf != none) {
            if (alignment == BubbleSide.LEFT) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.LEFT_END, backgroundColorRes, borderColorRes, highlighted);
            } else {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.RIGHT_END, backgroundColorRes, borderColorRes, highlighted);
            }
        } else if (isBeginningOf != none && isEndOf == none) {
            if (alignment == BubbleSide.LEFT) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.LEFT_START, backgroundColorRes, borderColorRes, highlighted);
            } else {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.RIGHT_START, backgroundColorRes, borderColorRes, highlighted);
            }
        } else if (alignment == BubbleSide.LEFT) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.LEFT_SINGLE, backgroundColorRes, borderColorRes, highlighted);
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            drawable = DimensionsKt.createBubbleDrawable(context, BubblePosition.RIGHT_SINGLE, backgroundColorRes, borderColorRes, highlighted);
        }
        return drawable;
    }

    /**
     * Computed on every call rather than cached, so it follows whatever DimensionsKt.dp returns at
     * that moment.
     */
    public final int getMinContentWidth() {
        return DimensionsKt.dp(10) * 2;
    }

    /**
     * The author name shows only when the switch is on, this message starts an author group, and
     * the bubble is on the left; any other combination yields GONE.
     */
    private int getUserNameVisibility() {
        if (userNameVisibilityEnabled && beginningOf == MessageGroup.AuthorAndStatus && getAlignment() == BubbleSide.LEFT) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public BubbleSide getAlignment() {
        return alignment;
    }

    /**
     * Besides storing the side, this moves the content and delivery status horizontally, sets the
     * content gravity, and shows the avatar only on the left.
     */
    public void setAlignment(BubbleSide value) {
        Intrinsics.checkNotNullParameter(value, "value");
        alignment = value;

        binding.userName.setVisibility(getUserNameVisibility());

        ConstraintLayout constraintLayout = binding.bubbleContainer;
        // Cloning the container's current constraints means only the two biases set below change;
        // everything else stays as laid out in XML.
        androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
        set.clone(constraintLayout);

        // A horizontal bias of 0 pins the view to the start edge and 1 pins it to the end edge;
        // nothing in between is used.
        float pivotX = getAlignment() == BubbleSide.LEFT ? 0.0f : 1.0f;
        LinearLayout container = binding.contentContainer;
        set.getConstraint(container.getId()).layout.horizontalBias = pivotX;

        float statusPivotX = getAlignment() == BubbleSide.LEFT ? 0.0f : 1.0f;
        MaterialTextView deliveryStatus = binding.deliveryStatus;
        set.getConstraint(deliveryStatus.getId()).layout.horizontalBias = statusPivotX;

        // applyTo writes the biases into the children's layout params. Clearing the stored set
        // afterwards keeps an old set from being reapplied over them, and requestLayout makes the
        // change show.
        set.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();

        if (getAlignment() == BubbleSide.LEFT) {
            container.setGravity(Gravity.START);
        } else {
            container.setGravity(Gravity.END);
        }

        // INVISIBLE rather than GONE keeps the avatar's space on right-aligned rows. This call
        // also overrides any INVISIBLE that setContact set earlier.
        binding.avatar.avatarRoot.setVisibility(getAlignment() == BubbleSide.LEFT ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setBeginningOf(MessageGroup value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.beginningOf = value;
        binding.userName.setVisibility(getUserNameVisibility());
    }

    /**
     * Besides storing the value, this shows the delivery status only when the group end calls for
     * it.
     */
    public final void setEndOf(MessageGroup value) {
        Intrinsics.checkNotNullParameter(value, "value");
        endOf = value;
        View deliveryView = binding.deliveryStatus;
        int ordinal = value.ordinal();
        int visibility;
        // The first two declared MessageGroup constants show the status and the third hides it.
        // Any other ordinal throws NoWhenBranchMatchedException, and the field has already been
        // updated by then.
        if (ordinal == 0 || ordinal == 1) {
            visibility = View.VISIBLE;
        } else if (ordinal == 2) {
            visibility = View.GONE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        deliveryView.setVisibility(visibility);
    }

    public final boolean getUserNameVisibilityEnabled() {
        return userNameVisibilityEnabled;
    }

    public final void setUserNameVisibilityEnabled(boolean enabled) {
        userNameVisibilityEnabled = enabled;
        binding.userName.setVisibility(getUserNameVisibility());
    }

    public final Contact getContact() {
        return contact;
    }

    /**
     * A null contact is stored, but the avatar, name and colour keep whatever they showed before.
     */
    public final void setContact(@Nullable Contact value) {
        contact = value;
        if (value != null) {
            ViewMessageBinding b = binding;
            // The avatar image loads only on the row that ends an AuthorAndStatus group; other
            // rows hide the avatar but keep its space.
            if (endOf == MessageGroup.AuthorAndStatus) {
                ViewAvatarBinding avatar = b.avatar;
                ImageView image = avatar.avatarImage;
                TextView text = avatar.avatarInitials;
                imageLoader.loadContactAvatar(value, image, text);
            } else {
                b.avatar.avatarRoot.setVisibility(View.INVISIBLE);
            }

            b.userName.setText(value.displayName);
            String rgb = value.color;
            // With a null or blank colour the name keeps its previous text colour.
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
            if (rgb != null) {
                if (StringsKt.isBlank(rgb)) {
                    return;
                }
                b.userName.setTextColor(Color.parseColor(rgb));
            }
        }
    }

    public final ConstraintLayout getContent() {
        return content;
    }

    public final void setContent(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        content = constraintLayout;
    }

    public final LinearLayout getMessageBubble() {
        return messageBubble;
    }

    public final void setMessageBubble(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        messageBubble = linearLayout;
    }

    /**
     * Toggles a separate highlight view and does not change the bubble background.
     */
    public final void setItemHighlighted(boolean highlighted) {
        binding.highlight.setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }

    public final int getMinContentHeight() {
        return minContentHeight;
    }

    
    /**
     * Reads the content container's current width, which is 0 until the view has been laid out.
     */
    public final int getMaxContentWidth() {
        return binding.contentContainer.getWidth();
    }

    public final DeliveryState getDeliveryState() {
        return deliveryState;
    }

    public final Function1 getOnAvatarClicked() {
        return onAvatarClicked;
    }

    public final Function1 getOnLinkClicked() {
        return onLinkClicked;
    }

    public final ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Each known state sets the text, colour and leading icon together so that none of them is
     * left over from the previous state. Delivered shows its own text and no icon.
     */
    public final void setDeliveryState(DeliveryState status) {
        Intrinsics.checkNotNullParameter(status, "status");
        MaterialTextView deliveryView = binding.deliveryStatus;
        if (status instanceof Sending) {
            deliveryView.setText(R.string.messaging_sending);
            Context ctx = deliveryView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            deliveryView.setTextColor(UiUtils.INSTANCE.resolveColor(ctx, R.color.tertiary_text_color));
            deliveryView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_access_time, 0, 0, 0);
        } else if (status instanceof NotDelivered) {
            deliveryView.setText(deliveryView.getResources().getString(R.string.messaging_not_delivered_one));
            Context ctx2 = deliveryView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx2, "getContext(...)");
            deliveryView.setTextColor(UiUtils.INSTANCE.resolveColor(ctx2, R.color.coyo_red));
            deliveryView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
        } else if (status instanceof Delivered) {
            deliveryView.setText(((Delivered) status).text);
            Context ctx3 = deliveryView.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx3, "getContext(...)");
            deliveryView.setTextColor(UiUtils.INSTANCE.resolveColor(ctx3, R.color.tertiary_text_color));
            deliveryView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // An unknown DeliveryState subtype throws before the field is stored, so deliveryState
            // only ever holds a state that has been rendered.
            throw new NoWhenBranchMatchedException();
        }
        deliveryState = status;
    }

}
