/*
 * Dialog button listener bound to a ChannelActivity. Case 0 clears the message selection and
 * dismisses. Any other case starts draft-dependent work for the channel through the view model,
 * observes archivedChannelText again with a new handler, and then dismisses.
 */
package app.channel.ui;

import android.content.DialogInterface;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import app.comment.FunctionAdapter;
import app.di.CallbackDispatcher;
import app.di.EmptyAction;
import app.lifecycle.ChangeObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.CaseDispatchLambda;

public final class ChannelDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final ChannelActivity activity;

    public ChannelDialogClickListener(ChannelActivity channelActivity, int i) {
        this.caseId = i;
        this.activity = channelActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.caseId;
        ChannelActivity channelActivity = this.activity;
        switch (i2) {
            case 0:
                channelActivity.getMessageAdapter().clearSelection();
                dialog.dismiss();
                break;
            default:
                ChannelViewModel viewModel = channelActivity.getViewModel();
                String channelId = channelActivity.getChannelId();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(channelId, "channelId");
                String draft = viewModel.sharedPrefs.getDraft();
                // A blank draft gives an already completed Completable, so none of the channel
                // work runs. Otherwise it builds a composite from a view-model runnable, a
                // subscribe function given the channel id and draft, and a dispatched lambda for
                // the channel.
                io.reactivex.rxjava3.core.Completable completableComplete = StringsKt.isBlank(draft) ? io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE : new qp.o_2(new ModelRunnable(viewModel, 0), new FunctionAdapter(6, new ChannelSubscribeFunction(viewModel, channelId, draft, 0)), new CallbackDispatcher(4, new CaseDispatchLambda(7, viewModel, channelId)));
                Intrinsics.checkNotNullExpressionValue(completableComplete, "with(...)");
                // Nothing runs until this subscribe call. Errors go to LogOnError and completion
                // goes to an EmptyAction callback.
                completableComplete.subscribe(new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new LogOnError(0), new CallbackDispatcher(1, new EmptyAction(8))));
                // Dropping existing observers first keeps this activity from being registered
                // twice on archivedChannelText when the button is clicked again.
                channelActivity.getViewModel().archivedChannelText.removeObservers(channelActivity);
                channelActivity.getViewModel().archivedChannelText.observe(channelActivity, new ChangeObserver(10, new ChannelEventHandler(channelActivity, 18)));
                dialog.dismiss();
                break;
        }
    }
}
