package com.quaranix.messenger.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Reads and taps what Compose draws on a screen, through the semantics a screen reader gets, for the tests of
 * screens written in Compose.
 */
public final class ComposeScreen {

    private ComposeScreen() {
    }

    /** The texts every Compose root under root shows, top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        }
        return texts;
    }

    /** Taps the entry showing text, as a user does. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) {
                ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                        .getAction().invoke();
                SignIn.idle();
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows " + text + "; shown: " + texts(root));
    }

    /** Scrolls the first list under root that scrolls down by root's height, as a user's swipe does. */
    @SuppressWarnings("unchecked")
    public static void scrollDown(View root) {
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                ((AccessibilityAction<Function2<Float, Float, Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()))
                        .getAction().invoke(0f, (float) root.getHeight());
                SignIn.idle();
                return;
            }
        }
        throw new AssertionError("Nothing scrolls; shown: " + texts(root));
    }

    /** Lets the composition draw its frames until root shows text, for at most thirty seconds. */
    public static void waitForText(View root, String text) {
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(root).contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean shows(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (shown.getText().equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collectRoots(root, nodes);
        return nodes;
    }

    private static void collectRoots(View view, List<SemanticsNode> nodes) {
        if (view instanceof ViewRootForTest composeRoot) {
            // As Compose's own test rule does: lay out what changed, which composes newly shown list items
            composeRoot.measureAndLayoutForTest();
            collect(composeRoot.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRoots(group.getChildAt(i), nodes);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, nodes);
        }
    }
}
