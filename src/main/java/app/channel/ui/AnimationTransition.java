/*
 * Abstract Parcelable base for view transitions. It stores two int values (the subclasses pass
 * View visibility constants), a Function1 listener and an animation resource id, all fixed at
 * construction.
 */
package app.channel.ui;

import android.os.Parcelable;

import app.functions.SimpleFunction;
import kotlin.jvm.functions.Function1;

public abstract class AnimationTransition implements Parcelable {
    public final int kind;
    public final int style;
    public final Function1 listener;
    public final int animRes;

    public AnimationTransition(int momentVisibility, int next, SimpleFunction transitionListener, int animation) {
        this.kind = momentVisibility;
        this.style = next;
        this.listener = transitionListener;
        this.animRes = animation;
    }
}
