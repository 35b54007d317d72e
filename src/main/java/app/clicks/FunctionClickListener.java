package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function on each click of the view. kind is the number the call site was given;
 * every kind runs the function the same way.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function0 function;

    public FunctionClickListener(int kind, Function0 function) {
        this.function = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.function.invoke();
    }
}
