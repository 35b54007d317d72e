/*
 * One Function0 class whose behavior is chosen by caseId, with owner and extra cast to different
 * types in each case. Cases 1, 2, 4, 5, 6 and 7 return an AssistedViewModelFactory built from a
 * fragment, its arguments and a fragment-typed extra. Cases 0 and 3 run launchSideEffect and
 * return null. Any other id passes a hero slide's URL to a callback. A caseId paired with the
 * wrong argument types fails with ClassCastException when invoked.
 */
package app.channel.ui;

import android.os.Bundle;

import com.quaranix.messenger.android.feature.comments.SubCommentsFragment;
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide;

import detail.DetailFragment;
import extensions.LiveDataExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import listing.ListingFragment;
import androidx.lifecycle.Transformations;
import local.MessageItem;
import model.Reaction;
import overview.OverviewFragment;
import preview.PreviewFragment;
import reactions.ReactionViewHolder;
import reactions.ReactionsViewModel;
import viewmodel.AssistedFragment;
import viewmodel.AssistedViewModelFactory;

public final class ScreenViewModelFactory implements Function0 {
    public final int caseId;
    public final Object owner;
    public final Object extra;

    public ScreenViewModelFactory(int caseId, Object owner, Object extra) {
        this.caseId = caseId;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Every branch builds the same factory from the owner fragment and its current arguments; only
     * the cast of extra differs. Case 7, and any id without its own branch, falls to the default
     * and needs a PreviewFragment. For example, caseId 5 casts extra to OverviewFragment.
     */
    public final androidx.lifecycle.ViewModelProvider.Factory createViewModel() {
        switch (this.caseId) {
            case 1: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                // Arguments are read when the factory is requested, not when this object is built,
                // and they may be null.
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (AssistedFragment) this.extra);
            }
            case 2: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (SubCommentsFragment) this.extra);
            }
            case 4: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (DetailFragment) this.extra);
            }
            case 5: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (OverviewFragment) this.extra);
            }
            case 6: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (ListingFragment) this.extra);
            }
            default: {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                Bundle arguments = fragment.getArguments();
                return new AssistedViewModelFactory(fragment, arguments, (PreviewFragment) this.extra);
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                launchSideEffect();
                return null;
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                launchSideEffect();
                return null;
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            default:
                // Reached for any caseId above 7 or below 0, for example 8. owner must be a
                // HeroTeaserSlide and extra a Function1 that takes its URL. A null URL skips the
                // call, and Unit is returned either way.
                String url = ((HeroTeaserSlide) this.owner).getUrl();
                if (url != null) {
                    ((Function1) this.extra).invoke(url);
                }
                return Unit.INSTANCE;
        }
    }

    public final Void launchSideEffect() {
        switch (this.caseId) {
            case 0: {
                // Nothing is observed when the holder has no current item.
                MessageItem item = ((MessageViewHolder) this.owner).currentItem;
                if (item != null) {
                    AttachmentStatusBinder binder = (AttachmentStatusBinder) this.extra;
                    binder.getClass();
                    AttachmentAction action0 = new AttachmentAction(binder, item, 0);
                    AttachmentAction action1 = new AttachmentAction(binder, item, 1);
                    AttachmentAction action2 = new AttachmentAction(binder, item, 2);
                    AttachmentAction action3 = new AttachmentAction(binder, item, 3);
                    AttachmentAction action4 = new AttachmentAction(binder, item, 4);
                    // The actions are indexed 0 to 4 and passed to the mapper as failed 3, pending
                    // 4, image 1, download 2 and file 0. Each status emitted for the item's
                    // attachment goes through UploadStatusMapper inside switchMap.
                    androidx.lifecycle.MediatorLiveData statusLiveData = Transformations.switchMap(binder.statusProvider.observeStatus(item.attachment), new UploadStatusMapper(action3, action4, item, action1, action2, action0));
                    ResultConsumer consumer = new ResultConsumer(1);
                    // The observation is tied to binder.lifecycleOwner, so it ends when that owner
                    // is destroyed.
                    LiveDataExtensions.observe(statusLiveData, binder.lifecycleOwner, consumer);
                }
                return null;
            }
            default: {
                // Case 3 lands here. owner must be a ReactionViewHolder and extra a
                // ReactionsViewModel, and the selected reaction is updated with the holder's
                // reaction key when the holder has a reaction.
                Reaction reaction = ((ReactionViewHolder) this.owner).reaction;
                if (reaction != null) {
                    ((ReactionsViewModel) this.extra).selectedReaction.update(reaction.getKey());
                }
                return null;
            }
        }
    }
}
