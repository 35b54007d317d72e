package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import databinding.ActivityHomeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import messages.DefaultSnackBarFactory;
import messages.SnackBarFactory;

import observers.ObserverAdapter;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.Snackbar;

public final class MaintenanceSnackbarHandler implements Function1 {
    public final int variant;
    public final HomeActivity activity;
    public final ActivityHomeBinding binding;

    public MaintenanceSnackbarHandler(HomeActivity activity, ActivityHomeBinding binding, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Snackbar shownBar = null;
        Object factory = null;
        int variant = this.variant;
        ActivityHomeBinding binding = this.binding;
        HomeActivity activity = this.activity;
        switch (variant) {
            case 0: {
                // Variant 0 reacts to the maintenance status, variant 1 shows the maintenance message
                MaintenanceResponse response = (MaintenanceResponse) obj;
                if (response != null && Intrinsics.areEqual(response.getActive(), Boolean.TRUE)) {
                    LiveData maintenanceMessage = activity.getViewModel().maintenanceMessage;
                    MaintenanceSnackbarHandler messageHandler = new MaintenanceSnackbarHandler(activity, binding, 1);
                    maintenanceMessage.observe(activity, new ObserverAdapter(2, messageHandler));
                } else {
                    SnackBarFactory snackBarFactory = activity.snackBarFactory;
                    if (snackBarFactory != null) {
                        factory = snackBarFactory;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("snackBarFactory");
                    }
                    Snackbar snackBar = ((DefaultSnackBarFactory) factory).mSnackBar;
                    if (snackBar != null) {
                        snackBar.dismiss();
                    }
                }
                return unit;
            }
            default: {
                String message = (String) obj;
                SnackBarFactory snackBarFactory = activity.snackBarFactory;
                if (snackBarFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackBarFactory");
                    snackBarFactory = null;
                }
                BottomNavigationView bottomNavigationView = binding.bottomNavigation;
                Intrinsics.checkNotNull(message);
                DefaultSnackBarFactory defaultFactory = (DefaultSnackBarFactory) snackBarFactory;
                defaultFactory.getClass();
                Intrinsics.checkNotNullParameter(bottomNavigationView, "view");
                Intrinsics.checkNotNullParameter(message, "message");
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
                }
                Snackbar bar = Snackbar.make(bottomNavigationView, message, -2);
                defaultFactory.mSnackBar = bar;
                // OK only closes the message.
                View.OnClickListener clickAdapter = view -> { };
                CharSequence text = bar.getContext().getText(R.string.shared_ok);
                bar.setAction(text, clickAdapter);
                Snackbar backgroundBar = defaultFactory.mSnackBar;
                if (backgroundBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSnackBar");
                    backgroundBar = null;
                }
                Drawable background = backgroundBar.getView().getBackground();
                if (background != null) {
                    Context context = bottomNavigationView.getContext();
                    background.setTint(ContextCompat.getColor(context, R.color.n600));
                }
                Snackbar actionBar = defaultFactory.mSnackBar;
                if (actionBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSnackBar");
                    actionBar = null;
                }
                Context context = bottomNavigationView.getContext();
                int actionColor = ContextCompat.getColor(context, R.color.action_color);
                ((SnackbarContentLayout) ((ViewGroup) actionBar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
                Snackbar anchoredBar = defaultFactory.mSnackBar;
                if (anchoredBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSnackBar");
                    anchoredBar = null;
                }
                anchoredBar.setAnchorView(bottomNavigationView);
                Snackbar latestBar = defaultFactory.mSnackBar;
                if (latestBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSnackBar");
                } else {
                    shownBar = latestBar;
                    factory = shownBar;
                }
                shownBar.show();
                return unit;
            }
        }
    }
}
