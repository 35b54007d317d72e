/*
 * Displays a text message bubble. setMessageText shows the text with clickable links, or hides the
 * text view when the text is empty. setAlignment picks the bubble background and text colors by
 * side, and setDrawableStart adds a tinted leading icon whose tint depends on the side already
 * set. The binding must be assigned through setBinding before any of these setters run. Once
 * attached, the view fills its parent's width while the text view wraps its content.
 */
package app.attachment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.quaranix.bocconnect.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import callbacks.IndexedCallback;
import databinding.ItemTextMessageBinding;
import app.links.DimensionsKt;
import image.ImageLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.bubble.BubbleSide;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import util.LocaleUtils;

public final class TextMessageView extends AbstractMessageView {
    public static final int DEFAULT_STYLE;
    public ItemTextMessageBinding binding2;
    public CharSequence messageText;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * Left-side messages use the n400 color and others use white, and the highlight is derived
     * from that color in HSV by its brightness.
     */
    private final void setTextColor(BubbleSide messageAlignment) {
        int color = ContextCompat.getColor(getContext(), messageAlignment == BubbleSide.LEFT ? R.color.n400 : R.color.white);
        MaterialTextView materialTextView = this.binding2.textView;
        materialTextView.setTextColor(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        int highlightColor;
        // Colors with an HSV value above 0.5 count as bright and take the darkening branch; the
        // rest take the other branch.
        int factor = hsv[2] > 0.5f ? 1 : 0;
        if (factor != 0) {
            float[] darker = new float[3];
            Color.colorToHSV(color, darker);
            // Example: white has value 1.0, so its highlight keeps the same hue and saturation
            // with value 0.4.
            darker[2] = darker[2] * 0.4f;
            highlightColor = Color.HSVToColor(darker);
        } else {
            float[] lighter = new float[3];
            Color.colorToHSV(color, lighter);
            float value = lighter[2];
            // For darker colors the brightness is replaced by the result of LocaleUtils.blend on
            // the current value.
            lighter[2] = LocaleUtils.blend(1, value, 0.4f, value);
            highlightColor = Color.HSVToColor(lighter);
        }
        materialTextView.setHighlightColor(highlightColor);
        // Links share the text color, so they stand out only through link styling and not through
        // color.
        materialTextView.setLinkTextColor(color);
    }

    @Override
    public BubbleSide getAlignment() {
        return super.getAlignment();
    }

    public final ItemTextMessageBinding getBinding() {
        return this.binding2;
    }

    public final CharSequence getMessageText() {
        return this.messageText;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and both are set again on every attach.
        getLayoutParams().width = -1;
        this.binding2.textView.getLayoutParams().width = -2;
    }

    @Override
    public void setAlignment(BubbleSide messageAlignment) {
        Intrinsics.checkNotNullParameter(messageAlignment, "value");
        super.setAlignment(messageAlignment);
        // The background color resource follows the new side passed in, while the text color below
        // reads the side back through getAlignment.
        int backgroundColor = messageAlignment == BubbleSide.LEFT ? R.color.other_message_bubble_background_color : R.color.me_message_bubble_background_color;
        getMessageBubble().setBackground(AbstractMessageView.createBubbleBackground$default(this, messageAlignment, beginningOf, endOf, backgroundColor, null, false, 48));
        setTextColor(getAlignment());
    }

    public final void setBinding(ItemTextMessageBinding itemTextMessageBinding) {
        Intrinsics.checkNotNullParameter(itemTextMessageBinding, "<set-?>");
        this.binding2 = itemTextMessageBinding;
    }

    /**
     * icon is a drawable resource id placed at the start, and the zeros clear the other three
     * sides.
     */
    public final void setDrawableStart(int icon) {
        MaterialTextView textView = this.binding2.textView;
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        textView.setCompoundDrawablePadding(DimensionsKt.dp(4));
        // Every non-null compound drawable gets the tint: n200 on the left side and white
        // otherwise.
        int tint = getAlignment() == BubbleSide.LEFT ? R.color.n200 : R.color.white;
        MaterialTextView tintedView = this.binding2.textView;
        Drawable[] compoundDrawables = tintedView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(compoundDrawables, "getCompoundDrawables(...)");
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                Context context = tintedView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intrinsics.checkNotNullParameter(drawable, "<this>");
                Intrinsics.checkNotNullParameter(context, "context");
                int color = ContextCompat.getColor(context, tint);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                // mutate comes first so the color filter stays on this drawable and does not
                // change the shared state of other drawables loaded from the same resource.
                drawable.mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void setMessageText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "value");
        MaterialTextView textField = this.binding2.textView;
        if (charSequence.length() > 0) {
            textField.setText(charSequence);
            // 15 is the Linkify mask combining web URLs, email addresses, phone numbers and map
            // addresses (1 | 2 | 4 | 8).
            BetterLinkMovementMethod controller = BetterLinkMovementMethod.linkify(15, textField);
            // Long presses on the text field are sent on to this view's own long-click handling
            // through LongClickDelegate.
            textField.setOnLongClickListener(new LongClickDelegate(this));
            controller.setOnLinkLongClickListener(new IndexedCallback(textField, 3));
            controller.setOnLinkClickListener(new IndexedCallback(this, 4));
            textField.setVisibility(0);
        } else {
            textField.setVisibility(8);
        }
        // The text is stored even when empty, so getMessageText returns whatever was last set.
        this.messageText = charSequence;
    }

    public TextMessageView(Context context, AttributeSet attributeSet, Function1 statusCallback, Function1 textCallback, ImageLoader imageLoader) {
        super(context, attributeSet, statusCallback, textCallback, imageLoader);
    }
}
