/*
 * One click listener shared by many screens: the constructor stores a target and an int kind, and
 * onClick switches on kind, casts the target to the type that branch expects and runs one action.
 * The actions include toggling the photo overlay, going back, leaving the biometric block screen,
 * dismissing a dialog or sheet, clearing a text field and toggling password masking. Each branch
 * casts without checking, so a kind paired with the wrong target throws ClassCastException only
 * when the view is clicked.
 */
package photogallery;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.attachment.AttachmentBubbleView;

import app.ui.clicks.BaseActivity;

import androidx.activity.ComponentActivity;

import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;
import com.quaranix.messenger.android.feature.settings.LanguageActivity;
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity;
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedViewModel;
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity;
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity;

import dialogs.AppDialog;

import androidx.fragment.app.DialogFragment;

import jl.d_2;
import jl.j_2;
import jl.t_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.launch.LaunchRouter;

import app.segments.SegmentPickerFragment;

import sheets.ActionSheet;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 each have their own case; any other value, including a negative one, runs the
     * default password-toggle branch.
     */
    public final int kind;
    /**
     * Must have the runtime type that the chosen branch casts to.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LaunchRouter router = null;
        Object target = this.target;
        switch (kind) {
            // View.VISIBLE (0) becomes View.INVISIBLE (4), and any other state becomes VISIBLE, so
            // a GONE overlay is shown too. The adapter's clickListener must be a
            // PhotoDetailActivity for the cast to pass.
            case 0:
                {
                    PhotoDetailActivity activity = (PhotoDetailActivity) ((PhotoGalleryAdapter) target).clickListener;
                    activity.getBinding().overlay.setVisibility(activity.getBinding().overlay.getVisibility() == 0 ? 4 : 0);
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = (LanguageActivity) target;
                    KProperty[] bindingProperties = LanguageActivity.bindingProperties;
                    activity.onBackPressed();
                    return;
                }
            // errorCode 2 finishes every activity in the task affinity; any other code runs
            // routeOnLaunch and then finishes only this one. A mainRouter that was never injected
            // throws UninitializedPropertyAccessException before routeOnLaunch is reached.
            case 2:
                {
                    BiometricBlockedActivity activity = (BiometricBlockedActivity) target;
                    KProperty[] bindingProperties = BiometricBlockedActivity.bindingProperties;
                    if (((BiometricBlockedViewModel) activity.viewModel.getValue()).errorCode == 2) {
                        activity.finishAffinity();
                    } else {
                        LaunchRouter routerField = activity.mainRouter;
                        if (routerField != null) {
                            router = routerField;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainRouter");
                        }
                        router.routeOnLaunch();
                        activity.finish();
                    }
                    return;
                }
            case 3:
                {
                    SecurityActivity activity = (SecurityActivity) target;
                    KProperty[] bindingProperties = SecurityActivity.bindingProperties;
                    activity.onBackPressed();
                    return;
                }
            case 4:
                {
                    BaseActivity activity = (ShareReceiverActivity) target;
                    int shareFlag = ShareReceiverActivity.INIT_FLAG;
                    activity.finish();
                    return;
                }
            // getDialog can return null, for instance before the dialog exists, so the check keeps
            // that click from throwing.
            case 5:
                {
                    DialogFragment fragment = (SegmentPickerFragment) target;
                    int defaultMode = SegmentPickerFragment.DEFAULT_MODE;
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 6:
                {
                    // The callback receives both the attachment and the bubble itself.
                    AttachmentBubbleView bubble = (AttachmentBubbleView) target;
                    bubble.gifPreviewCallback.invoke(bubble.attachment, bubble);
                    return;
                }
            // checkNotNullParameter throws for a null target before cancel runs; case 8 makes the
            // same check before close.
            case 7:
                {
                    AppDialog dialog = (AppDialog) target;
                    int value = AppDialog.INIT_FLAG;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.cancel();
                    return;
                }
            case 8:
                {
                    ActionSheet sheet = (ActionSheet) target;
                    int value = ActionSheet.INIT_FLAG;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    sheet.close();
                    return;
                }
            case 9:
                {
                    com.google.android.material.datepicker.m_2 picker = (com.google.android.material.datepicker.m_2) target;
                    int value = com.google.android.material.datepicker.m_2.S1;
                    picker.W0();
                    throw null;
                }
            // The field's existing Editable is cleared in place rather than replaced, and q runs
            // afterwards; with no field the click does nothing.
            case 10:
                {
                    d_2 delegate = (d_2) target;
                    EditText editText = delegate.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 11:
                ((j_2) target).u();
                return;
            // Masked text is unmasked with a null transformation, and unmasked text gets
            // PasswordTransformationMethod. The selection end is saved before the swap and
            // restored afterwards, so the cursor keeps its place. getSelectionEnd gives -1 when
            // there is no selection, and the >= 0 check skips that case. q runs after the toggle;
            // when f is null nothing happens.
            default:
                {
                    t_2 passwordToggle = (t_2) target;
                    TextView textView = passwordToggle.f;
                    if (textView != null) {
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordToggle.f;
                        if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                            passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordToggle.f.setTransformationMethod(null);
                        }
                        if (selectionEnd >= 0) {
                            passwordToggle.f.setSelection(selectionEnd);
                        }
                        passwordToggle.q();
                    }
                    return;
                }
        }
    }
}
