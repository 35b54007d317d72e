/*
 * Function1 that, given Unit, asks the view model's channelsRepository to leave (kind 0) or
 * subscribe to (any other kind) the channel named by primary and secondary. It returns the
 * repository result wrapped with the main-thread scheduler and the follow-up handlers.
 */
package app.channel.ui;

import com.quaranix.messenger.android.feature.channel.ChannelViewModel;

import app.functions.SimpleConsumer;
import app.mapping.ResultMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelSubscribeFunction implements Function1 {
    public final int kind;
    public final ChannelViewModel model;
    public final String primary;
    public final String secondary;

    public ChannelSubscribeFunction(ChannelViewModel channelViewModel, String string, String string2, int i) {
        this.kind = i;
        this.model = channelViewModel;
        this.primary = string;
        this.secondary = string2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Unit leaveArgument = (Unit) obj;
                Intrinsics.checkNotNullParameter(leaveArgument, "it");
                qp.j_2 leave = model.channelsRepository.leave(primary, secondary);
                io.reactivex.rxjava3.core.Scheduler doLeave = model.mainThreadScheduler;
                // Leave refuses a null mainThreadScheduler with a NullPointerException before
                // building any wrapper.
                if (doLeave == null) {
                    throw new NullPointerException("scheduler is null");
                } else {
                    qp.e_2 doLeaveInternal = new qp.e_2(1, leave, doLeave);
                    ChannelFunction doLeaveInternal_importChannel_lambda_0 = new ChannelFunction(model, 3);
                    SimpleConsumer leaveInternal = new SimpleConsumer(6, doLeaveInternal_importChannel_lambda_0);
                    io.reactivex.rxjava3.functions.Action importChannel = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                    // The final wrapper pairs the scheduler-bound leave result with
                    // ChannelFunction kind 3, inside SimpleConsumer kind 6, and RxJava's no-op
                    // EMPTY_ACTION.
                    return new qp.j_2(doLeaveInternal, leaveInternal, importChannel);
                }
            default:
                Unit subscribeArgument = (Unit) obj;
                Intrinsics.checkNotNullParameter(subscribeArgument, "it");
                vp.i_2 subscribe = model.channelsRepository.subscribe(primary, secondary);
                ChannelFunction subscribeAndMarkRead_importChannel_lambda_0 = new ChannelFunction(model, 5);
                ResultMapper subscribeAndMarkRead = new ResultMapper(9, subscribeAndMarkRead_importChannel_lambda_0);
                // ChannelFunction kind 5, inside ResultMapper kind 9, is combined with the
                // subscribe result. d then yields a SingleObserveOn on mainThreadScheduler.
                vp.l_2 mapped = new vp.l_2(subscribe, subscribeAndMarkRead, 1);
                io.reactivex.rxjava3.core.Scheduler doSubscribe = model.mainThreadScheduler;
                io.reactivex.rxjava3.internal.operators.single.SingleObserveOn handleImportResults = mapped.d(doSubscribe);
                ErrorHandlerFunction importChannel = new ErrorHandlerFunction(model.errorHandler, 3);
                SimpleConsumer handleImportException = new SimpleConsumer(7, importChannel);
                // The last wrapper adds ErrorHandlerFunction kind 3 over the view model's
                // errorHandler, inside SimpleConsumer kind 7.
                return new vp.i_2(handleImportResults, handleImportException, 0);
        }
    }
}
