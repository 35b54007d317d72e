/*
 * Click handler for the social row of the timeline details screen. Variant 0 gives haptic feedback
 * and asks TimelineDetailsViewModel to set or clear the current user's reaction on the shown item;
 * any other variant opens the item's URL through the fragment's Navigator. Both read the item from
 * activity.uiState and do nothing when that state or its item is null.
 */
package app.timeline.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.quaranix.messenger.android.feature.home.news.CommentsFragment;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsViewModel;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.views.SocialComponents2;

import app.model.TimelineItem;
import app.model.TimelineItemWrapper;
import navigation.Navigator;

public final class SocialActionClickListener implements View.OnClickListener {
	public final int variant;

    public final SocialComponents2 components;
    public final TimelineDetailsActivity activity;
    public final CommentsFragment fragment;

    /**
     * variant is passed last and stays fixed for the listener; the activity supplies the item and
     * view model, and the fragment supplies the user id and the navigator.
     */
    public SocialActionClickListener(SocialComponents2 components, TimelineDetailsActivity activity, CommentsFragment fragment, int variant) {
        this.variant = variant;
        this.components = components;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    	switch (variant) {
			case 0: {
		        v.performHapticFeedback(3);
		        TextView binding = components.getBinding().likeText;
		        TimelineItemWrapper value = activity.uiState;
		        if (value != null) {
		            TimelineItem timelineItem = value.timelineItem;
		            if (timelineItem != null) {
		                TimelineDetailsViewModel viewModel = activity.getViewModel();
		                TargetTypeEnum targetType = timelineItem.getTargetType();
		                String realTargetId = timelineItem.getRealTargetId();
		                String userId = fragment.getSharedPrefsStorage().getUserId();
		                LiveData itemTitle = activity.getViewModel().itemTitle;
		                LikeCountResponse value2 = (LikeCountResponse) itemTitle.getValue();
		                // The flag sent is the inverse of the sender's current like. If the
		                // LikeCountResponse held in itemTitle says likedBySender is true, false is
		                // sent; if that value is null or false, true is sent.
		                viewModel.reactToItem(targetType, realTargetId, userId, !(value2 != null && value2.getLikedBySender() == true), timelineItem.targetId, null, timelineItem);
		            }
		        }
		        break;
			}
		   	default: {
		        ImageView image = components.getBinding().linkIcon;
		        TimelineItemWrapper value3 = activity.uiState;
		        if (value3 != null) {
		            TimelineItem timelineItem2 = value3.timelineItem;
		            if (timelineItem2 != null) {
		                String url = timelineItem2.getUrl();
		                // An item without a URL causes no navigation.
		                if (url != null) {
		                    Navigator navigator = fragment.getNavigator();
		                    // uiState is read again to get the target id; if it has become null by
		                    // then, the link opens with a null id.
		                    TimelineItemWrapper value4 = activity.uiState;
		                    String str2 = null;
		                    if (value4 != null && (timelineItem2 = value4.timelineItem) != null) {
		                        str2 = timelineItem2.targetId;
		                    }
		                    navigator.openLinkForItem(str2, url);
		                }
		            }
		        }
		    	break;
		   	}
		}
    }
}
