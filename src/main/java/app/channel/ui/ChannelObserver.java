/*
 * LiveData observer that dispatches on kind to one of five reactions, using first and second as
 * the context objects that reaction needs. The reactions are queueing a pending attachment or
 * preparing a file share once the connection is connected or connecting, showing homepage widgets,
 * binding a click lock to a lifecycle owner, and forwarding a single-use event. The caller must
 * pass first and second of the types the chosen branch casts to, or onChanged throws
 * ClassCastException.
 */
package app.channel.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;
import com.quaranix.messenger.android.io.persistence.data.Attachment;
import com.quaranix.messenger.android.views.AttachmentDocs;

import java.util.List;

import widget.feed.WidgetAdapter;
import app.links.BaseClickableAdapter;
import app.links.ClickLockObserver;
import app.links.SingleEventLiveData;
import com.quaranix.messenger.android.databinding.FragmentHomepageBinding;
import app.sharing.IntentProvider;
import filesharing.FileSharingManager;
import app.realtime.Connected;
import app.realtime.Connecting;
import app.realtime.ConnectionState;
import app.helpers.CommonHelpers;
import app.homepage.HomepageFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// Each kind is a separate observer sharing this class.
public final class ChannelObserver implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChannelObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object obj) {
        Connecting connecting = Connecting.INSTANCE;
        Connected connected = Connected.INSTANCE;
        switch (kind) {
            case 0:
                ChannelViewModel channelViewModel = (ChannelViewModel) first;
                AttachmentViewBase attachmentViewBase = (AttachmentViewBase) second;
                ConnectionState networkState = (ConnectionState) obj;
                Intrinsics.checkNotNullParameter(networkState, "it");
                // Only Connected and Connecting pass; any other ConnectionState leaves
                // pendingAttachments unchanged.
                if (Intrinsics.areEqual(networkState, connected) || Intrinsics.areEqual(networkState, connecting)) {
                    channelViewModel.getPendingAttachments().setValue(attachmentViewBase);
                }
                break;
            case 1:
                FragmentHomepageBinding binding = (FragmentHomepageBinding) first;
                HomepageFragment fragment = (HomepageFragment) second;
                List list = (List) obj;
                // The empty view tracks whether the list is empty. The list, empty or not, is
                // still handed to the adapter, so stale widgets are replaced.
                if (list.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                ((WidgetAdapter) fragment.adapterLazy.getValue()).setWidgets(list);
                break;
            case 2:
                BaseClickableAdapter adapter = (BaseClickableAdapter) first;
                List adapterList = (List) second;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) obj;
                // A null owner disables the adapter's click lock instead of creating a
                // ClickLockObserver.
                if (lifecycleOwner != null) {
                    new ClickLockObserver(adapter.clickLock, lifecycleOwner, adapterList);
                } else {
                    adapter.clickLock.enabled.set(false);
                }
                break;
            case 3:
                SingleEventLiveData liveData = (SingleEventLiveData) first;
                Observer observer = (Observer) second;
                // The atomic swap forwards the value only if valueSet was true and clears it in
                // the same step. Of several concurrent or repeated deliveries, at most one reaches
                // the wrapped observer until valueSet is set true again.
                if (liveData.valueSet.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
                break;
            default:
                AttachmentDocs attachmentDocs = (AttachmentDocs) first;
                Attachment attachment = (Attachment) second;
                ConnectionState connectionState = (ConnectionState) obj;
                int style = AttachmentDocs.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(connectionState, "it");
                if (Intrinsics.areEqual(connectionState, connected) || Intrinsics.areEqual(connectionState, connecting)) {
                    FileSharingManager fileSharingManager = attachmentDocs.getFileSharingManager();
                    // getClass() here only forces a NullPointerException if the manager is null.
                    fileSharingManager.getClass();
                    Intrinsics.checkNotNullParameter(attachment, "attachment");
                    // The share-intent result is observed forever with ResultConsumer kind 6,
                    // whose branch only null-checks the ShareResult.
                    CommonHelpers.observeForever(
                            fileSharingManager.prepareShareIntent(attachment, new IntentProvider(fileSharingManager, attachment, 0)),
                            new ResultConsumer(6));
                }
        }
    }
}
