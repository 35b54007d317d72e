package app.base;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click on a screen's toolbar navigation button: goes back as the system back button does. kind is
 * the number the call site was given.
 */
public final class BaseClickListener implements View.OnClickListener {
    public final int kind;
    public final ComponentActivity activity;
    public final View view;

    public BaseClickListener(int kind, ComponentActivity activity, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
