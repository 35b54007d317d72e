/*
 * Observer whose kind picks how a delivered value is handled. Kind 1 runs the delivered Function0,
 * kind 4 ignores the value, and every other kind at most casts or null-checks it. A value of the
 * wrong type, or a null where checked, fails fast.
 */
package app.channel.ui;

import androidx.lifecycle.Observer;

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity;
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;
import com.quaranix.messenger.android.io.persistence.data.Community;
import com.quaranix.messenger.android.views.AttachmentDocs;

import java.util.Map;

import app.share.ShareResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ResultConsumer implements Observer {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Unit unitResult = (Unit) obj;
                Intrinsics.checkNotNullParameter(unitResult, "it");
                break;
            case 1:
                Function0 action = (Function0) obj;
                Intrinsics.checkNotNullParameter(action, "it");
                action.invoke();
                break;
            case 2:
                Community community = (Community) obj;
                break;
            case 3:
                ((Boolean) obj).booleanValue();
                break;
            case 4:
                break;
            case 5:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                break;
            default:
                // Kind 6, used for share-intent results, lands here like any kind above 5.
                ShareResult sharingResult = (ShareResult) obj;
                int style = AttachmentDocs.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(sharingResult, "it");
                break;

        }
    }
}
