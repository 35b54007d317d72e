/*
 * LiveData observer for the outcome of sharing a file. When the result is NOT_DOWNLOADED, it shows
 * the file-not-downloaded message on the channel activity, and it ignores every other result.
 */
package app.channel.ui;

import androidx.lifecycle.Observer;

import com.quaranix.bocconnect.engage.android.R;

import app.share.ShareResult;
import kotlin.jvm.internal.Intrinsics;

public final class FileShareObserver implements Observer {
    public final int caseId;
    public final ChannelActivity activity;

    public FileShareObserver(ChannelActivity channelActivity, int i) {
        this.caseId = i;
        this.activity = channelActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        ChannelActivity channelActivity = this.activity;
        // Both branches behave the same. The case id changes only the parameter name used in the
        // null-check exception message, and a null value throws in either branch.
        switch (i) {
            case 0: {
                ShareResult shareResult = (ShareResult) obj;
                Intrinsics.checkNotNullParameter(shareResult, "shareResult");
                if (shareResult == ShareResult.NOT_DOWNLOADED) {
                    channelActivity.showMessage(R.string.file_not_downloaded_yet);
                }
                return;
            }
            default: {
                ShareResult result = (ShareResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result == ShareResult.NOT_DOWNLOADED) {
                    channelActivity.showMessage(R.string.file_not_downloaded_yet);
                }
                return;
            }
        }
    }
}
