/*
 * Observer callbacks for the navigation menu fragment, where the int given at construction selects
 * how the received value is handled. Variant 0 renders a Contact into the profile header: it loads
 * the avatar and cover through the fragment's ImageLoader and makes the profile button open
 * contact details. Variant 1 takes a Boolean and, when it is true, clears the session and starts
 * onboarding. Any other variant shows a Material alert dialog built from an AlertDialogModel.
 */
package app.menu;

import android.content.Intent;

import ag.Contact;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import clicks.ClickListener;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity;

import confirmation.ConfirmClickListener;

import dialog.AlertDialogModel;

import formatting.ContactNameFormatter;

import image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import navigation.Navigator;

public final class MenuNavigationsObserver implements Function1 {
    public final int timeTextView;
    public final MenuNavigationsFragment fragment;

    public MenuNavigationsObserver(MenuNavigationsFragment menuNavigationsFragment, int timeTextView) {
        this.timeTextView = timeTextView;
        this.fragment = menuNavigationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MenuNavigationsFragment menuNavigationsFragment = this.fragment;
        // Each branch casts obj to the type its variant expects, so a value of another type throws
        // ClassCastException.
        switch (this.timeTextView) {
            case 0: {
                Contact groupedResultAdapter = (Contact) obj;
                // A null contact leaves the header untouched, and the method still returns Unit.
                if (groupedResultAdapter != null) {
                    ImageLoader imageLoader = menuNavigationsFragment.imageLoader;
                    if (imageLoader == null) {
                        // Reading imageLoader before it is set throws
                        // UninitializedPropertyAccessException here, so the null assignment that
                        // follows never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                        imageLoader = null;
                    }
                    imageLoader.loadContactAvatar(groupedResultAdapter, menuNavigationsFragment.getBinding().profileHeader.avatar.avatarImage, menuNavigationsFragment.getBinding().profileHeader.avatar.avatarInitials);
                    String str = groupedResultAdapter.cover;
                    // A null or blank cover such as "  " takes the else branch. There the
                    // placeholder shows, and the cover image is hidden but keeps its space,
                    // because 4 makes a view invisible rather than gone. The container is made
                    // visible in both branches.
                    if (str != null && !StringsKt.isBlank(str)) {
                        menuNavigationsFragment.getBinding().profileHeader.coverImage.setVisibility(0);
                        menuNavigationsFragment.getBinding().profileHeader.coverPlaceholder.setVisibility(4);
                        menuNavigationsFragment.getBinding().profileHeader.coverContainer.setVisibility(0);
                        ImageLoader imageLoader2 = menuNavigationsFragment.imageLoader;
                        if (imageLoader2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                            imageLoader2 = null;
                        }
                        // The cover URL is loaded at size "XL" straight into the cover ImageView;
                        // checkNotNull throws if into(...) returns null.
                        Intrinsics.checkNotNull(imageLoader2.loadWithListener(str, "XL").into(menuNavigationsFragment.getBinding().profileHeader.coverImage));
                    } else {
                        menuNavigationsFragment.getBinding().profileHeader.coverImage.setVisibility(4);
                        menuNavigationsFragment.getBinding().profileHeader.coverPlaceholder.setVisibility(0);
                        menuNavigationsFragment.getBinding().profileHeader.coverContainer.setVisibility(0);
                    }
                    // When an avatar URL exists, it is also cached under the contact id with the
                    // "AVATAR" tag, separately from the loadContactAvatar call above.
                    if (groupedResultAdapter.getAvatarUrl() != null) {
                        ImageLoader imageLoader3 = menuNavigationsFragment.imageLoader;
                        if (imageLoader3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                            imageLoader3 = null;
                        }
                        imageLoader3.cacheAvatar(groupedResultAdapter.getAvatarUrl(), groupedResultAdapter.id, "AVATAR");
                    }
                    menuNavigationsFragment.getBinding().profileHeader.nameText.setText(ContactNameFormatter.format(groupedResultAdapter));
                    menuNavigationsFragment.getBinding().profileHeader.subtitleText.setText(groupedResultAdapter.jobTitle);
                    // The lambda captures the contact shown at bind time and opens
                    // ContactDetailsActivity with editProfileEnabled true; a later emission
                    // replaces the listener.
                    menuNavigationsFragment.getBinding().profileHeader.profileButton.setOnClickListener(view -> menuNavigationsFragment.getNavigator().startActivity(new Intent(menuNavigationsFragment.requireContext(), ContactDetailsActivity.class).putExtra("contactId", groupedResultAdapter.id).putExtra("editProfileEnabled", true)));
                    break;
                }
                break;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only true acts: the session is cleared before onboarding starts with fixed
                // intent flags, and false does nothing.
                if (booleanValue) {
                    menuNavigationsFragment.getViewModel().getSession().clear();
                    Navigator navigator = menuNavigationsFragment.getNavigator();
                    navigator.getClass();
                    Intent intent = new Intent(navigator.context, (Class<?>) OnBoardingActivity.class);
                    intent.setFlags(268468224);
                    navigator.startActivity(intent);
                    break;
                }
                break;
            }
            default: {
                AlertDialogModel alertDialogModel = (AlertDialogModel) obj;
                // The dialog uses a dedicated alert theme and takes its title, message, cancel and
                // confirm texts from the model. The positive button gets a ConfirmClickListener
                // bound to this fragment with variant 2, and the negative one gets a ClickListener
                // with variant 6.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(menuNavigationsFragment.requireContext(), R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying).setTitle(alertDialogModel.title);
                dialogBuilder.setMessage(alertDialogModel.message);
                dialogBuilder.setNegativeButton(alertDialogModel.cancelText, new ClickListener(6));
                dialogBuilder.setPositiveButton(alertDialogModel.confirmText, new ConfirmClickListener(menuNavigationsFragment, 2));
                dialogBuilder.show();
                break;
            }
        }
        return unit;
    }
}
