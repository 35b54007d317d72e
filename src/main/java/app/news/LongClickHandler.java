/*
 * A single long-click listener that picks one of three behaviours by type and casts its three
 * Object slots differently for each. Type 0 shows a reaction popup over a comment's text. Type 1
 * either shows a reaction popup for a timeline detail screen or opens the timeline item. Any other
 * type claims the adapter's click lock and observes a LiveData supplied by a provider. Slots whose
 * types do not match the chosen case fail with ClassCastException.
 */
package app.news;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import app.channel.ui.ActionPickedCallback;
import app.channel.ui.ChannelObserver;
import app.helpers.CommonHelpers;
import app.links.BaseClickableAdapter;
import entity.TimelineItem;
import timeline.TimelineItemWrapper;
import navigation.Navigator;
import popup.ActionsPopup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.views.SocialComponents2;

import java.util.List;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final Object target;
    public final Object secondary;
    public final Object extra;

    public LongClickHandler(int type, Object target, Object secondary, Object extra) {
        this.type = type;
        this.target = target;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The expected slots are: type 0 takes CommentViewHolder, TextView and CommentListItem;
        // type 1 takes CommentsFragment, TimelineDetailsActivity and SocialComponents2; any other
        // type takes BaseClickableAdapter, Function0 and List.
        switch (this.type) {
            case 0:
                CommentViewHolder fragment = (CommentViewHolder) this.target;
                TextView textView = (TextView) this.secondary;
                CommentListItem item = (CommentListItem) this.extra;
                List actions = fragment.actions;
                // The popup needs non-null actions, the feature turned on and API level 28 or
                // higher. If any is missing nothing is shown, yet the press is still consumed.
                if (actions != null && fragment.featureManager.isEnabled() && Build.VERSION.SDK_INT >= 28) {
                    Context context = fragment.rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Intrinsics.checkNotNull(textView);
                    // The popup is anchored on the stored TextView rather than on the view that
                    // was pressed.
                    ActionsPopup.show(context, textView, actions, new ActionPickedCallback(fragment, item, textView, actions, 6));
                }
                return true;

            case 1:
                CommentsFragment fragment2 = (CommentsFragment) this.target;
                TimelineDetailsActivity activity = (TimelineDetailsActivity) this.secondary;
                SocialComponents2 socialComponents = (SocialComponents2) this.extra;
                // Reactions here come from shared preferences, and a disabled feature switches the
                // long press to opening the timeline item instead.
                if (fragment2.getFeatureManager().isEnabled()) {
                    List actions2 = fragment2.getSharedPrefsStorage().getSocialReactions();
                    if (actions2 != null && Build.VERSION.SDK_INT >= 28) {
                        Intrinsics.checkNotNull(view);
                        // This popup is anchored on the long-pressed view itself.
                        ActionsPopup.show(activity, view, actions2, new ActionPickedCallback(activity, socialComponents, actions2, fragment2, 8));
                    }
                } else {
                    // A missing wrapper or timeline item leaves the press with no effect, though
                    // it still returns true.
                    TimelineItemWrapper wrapper = activity.getTimelineItemWrapper();
                    if (wrapper != null) {
                        TimelineItem timelineItem = wrapper.getTimelineItem();
                        if (timelineItem != null) {
                            Navigator navigator = fragment2.getNavigator();
                            TargetTypeEnum targetType = TargetTypeEnum.TIMELINE_ITEM;
                            String targetId = timelineItem.id;
                            // This only makes a null navigator throw before the target opens.
                            navigator.getClass();
                            navigator.openTarget(activity, targetType, targetId);
                        }
                    }
                }
                return true;

            default:
                BaseClickableAdapter adapter = (BaseClickableAdapter) this.target;
                kotlin.jvm.functions.Function0 observerProvider = (kotlin.jvm.functions.Function0) this.secondary;
                List actions3 = (List) this.extra;
                // getAndSet(false) lets only the press that finds the lock enabled go on, and
                // later presses return false until the lock is enabled again.
                if (adapter.clickLock.enabled.getAndSet(false)) {
                    androidx.lifecycle.LiveData owner = (androidx.lifecycle.LiveData) observerProvider.invoke();
                    // A null LiveData from the provider means no observer will run, so
                    // unlockClicks is called at once.
                    if (owner != null) {
                        ChannelObserver observer = new ChannelObserver(
                            2, adapter, actions3);
                        // The observation is bound to the adapter's lifecycleOwner rather than
                        // observing forever.
                        CommonHelpers.observeWithLifecycle(owner,
                            adapter.lifecycleOwner, observer);
                    } else {
                        adapter.unlockClicks();
                    }
                    return true;
                }
                // Returning false leaves the long press unconsumed.
                return false;
        }
    }
}
