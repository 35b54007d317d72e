/*
 * Exposes a target's identifiers, sender, permissions, target type, subscription token and
 * notification flag, and builds a SocketTopic from a boolean argument.
 */
package app.news;

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import app.realtime.SocketTopic;

public interface CommentSubscriptionTarget {
    String getCommentSubscriptionToken();

    String getId();

    PermissionsResponse getPermissions();

    String getRealTargetId();

    String getSenderId();

    boolean getSubscribedForNotifications();

    TargetTypeEnum getTargetType();

    SocketTopic subscriptionDestination(boolean z);
}
