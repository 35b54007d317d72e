/*
 * One function class serving many unrelated single-argument mappings for timeline items, pages,
 * search, uploads, messages and background sync; the kind given to the constructor picks which
 * branch invoke runs. Each branch casts the argument to the type it expects, so pairing a kind
 * with the wrong input fails with ClassCastException. Results include boolean predicates, ids,
 * wrapper items, trimmed strings, a search clause, Rx Singles and sync statuses, or Unit for the
 * logging branches; unknown kinds return false.
 */
package app.timeline.details;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.feature.search.SearchActivity;
import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService;
import com.quaranix.messenger.android.io.model.receive.ChannelResponse;
import com.quaranix.messenger.android.io.model.receive.PreviewStatus;
import com.quaranix.messenger.android.io.network.UploadCancelledException;
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException;
import com.quaranix.messenger.android.io.persistence.data.Page;

import api.ApiResult;

import app.realtime.FailedSyncStatus;
import app.realtime.JobStateMappings;
import app.realtime.PendingSyncStatus;
import app.realtime.RunningSyncStatus;
import app.realtime.SyncResult;
import app.realtime.SyncStatus;

import app.work.JobInfo;
import app.work.JobState;

import kotlin.jvm.functions.Function1;

import http.ErrorBody;

import input.InputScreen;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import model.FileUpload;
import model.Message;
import model.MessageCreator;
import model.ReactionTarget;
import model.TimelineItem;
import model.TimelineItemWrapper;
import model.UploadItem;
import model.UploadWrapper;

import pages.PageViewItem;
import pages.PagesListFragment;

import io.reactivex.rxjava3.core.Single;

import reactivefunctions.ExceptionWrapper;

import io.reactivex.rxjava3.internal.operators.single.SingleError;

import kotlin.reflect.KProperty;

import repository.DataHolder;

import search.SearchResultUpdate;

import state.ItemState;

import kotlin.Unit;

import util.LocaleUtils;

import subscription.SubscriptionState;

import kotlin.text.StringsKt;

import uploads.FileUploadItem;

/**
 * Collection of single-argument functions used around the timeline; {@code kind} selects the mapping.
 */
public final class TimelineDetailsMapper implements Function1 {
    /**
     * Fixed at construction and switched on in every call, so one instance always performs the
     * same mapping.
     */
    public final int kind;

    public TimelineDetailsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Shared defaults: jobState stays null unless case 22 finds a job, errorMessage is the
        // null fallback text in case 12, and matched is the false answer in cases 0, 26 and 27.
        JobState jobState = null;
        String errorMessage = null;
        boolean matched = false;
        switch (kind) {
            case 0: {
                // A null wrapper or a wrapper without an item counts as not flagged and gives
                // false.
                TimelineItemWrapper wrapper = (TimelineItemWrapper) o;
                if (wrapper != null) {
                    TimelineItem item = wrapper.item;
                    if (item != null && item.flagged) {
                        matched = true;
                    }
                }
                return matched;
            }
            case 1: {
                ItemState itemState = (ItemState) o;
                Intrinsics.checkNotNullParameter(itemState, "it");
                return itemState.item.id;
            }
            case 2: {
                FileUpload fileUpload = (FileUpload) o;
                Intrinsics.checkNotNullParameter(fileUpload, "it");
                return new FileUploadItem(fileUpload);
            }
            case 3: {
                Message message = (Message) o;
                return unit;
            }
            case 4: {
                Message message = (Message) o;
                Intrinsics.checkNotNullParameter(message, "it");
                Message.CREATOR.getClass();
                // True for every message not equal to the empty message; the comparison uses
                // equals, not identity.
                return !Intrinsics.areEqual(message, MessageCreator.empty());
            }
            case 5: {
                UploadItem uploadItem = (UploadItem) o;
                Intrinsics.checkNotNullParameter(uploadItem, "it");
                return new UploadWrapper(uploadItem);
            }
            case 6: {
                String value = (String) o;
                Intrinsics.checkNotNullParameter(value, "it");
                // Trims both ends, so "  hi " becomes "hi".
                return StringsKt.trim(value).toString();
            }
            case 7: {
                String value = (String) o;
                Intrinsics.checkNotNullParameter(value, "it");
                // Whitespace-only input such as "   " counts as blank and gives false.
                return !StringsKt.isBlank(value);
            }
            case 8: {
                String value = (String) o;
                Intrinsics.checkNotNullParameter(value, "it");
                // Double quotes are doubled so the term cannot leave the quoted LIKE patterns
                String escaped = value.replace("\"", "\"\"");
                // The literal pieces here and in the calls below name displayName, jobTitle,
                // department and slug, each followed by the escaped term inside a %...% LIKE
                // pattern, all joined with OR.
                StringBuilder builder = new StringBuilder("((displayName LIKE \"%");
                builder.append(escaped);
                builder.append("%\") OR (jobTitle LIKE \"%");
                LocaleUtils.appendAll(builder, escaped, "%\") OR (department LIKE \"%", escaped, "%\") OR (slug LIKE \"%");
                return LocaleUtils.appendAndBuild(builder, escaped, "%\"))");
            }
            case 9: {
                ApiResult response = (ApiResult) o;
                // Logs at debug only for successful raw responses; this branch returns Unit either
                // way.
                if (response.rawResponse.isSuccessful()) {
                    Logger.tree.debug("Success", response);
                }
                return unit;
            }
            case 10: {
                Throwable error = (Throwable) o;
                Logger.tree.error(error);
                return unit;
            }
            case 11:
                Intrinsics.checkNotNullParameter((ApiResult) o, "it");
                return unit;
            case 12: {
                ApiResult response = (ApiResult) o;
                Intrinsics.checkNotNullParameter(response, "it");
                Single single;
                // A successful response becomes a Single of Unit; otherwise the Single fails with
                // an ExceptionWrapper around a RuntimeException whose message is the error body
                // text, or null when there is no error body.
                if (response.rawResponse.isSuccessful()) {
                    single = Single.just(unit);
                } else {
                    ErrorBody errorBody;
                    RuntimeException exception = new RuntimeException((errorBody = response.errorBody) != null ? errorBody.string() : errorMessage);
                    ExceptionWrapper wrapper = new ExceptionWrapper(exception);
                    single = new SingleError(wrapper);
                }
                return single;
            }
            case 13: {
                Page page = (Page) o;
                Intrinsics.checkNotNullParameter(page, "it");
                return new PageViewItem(page);
            }
            case 14: {
                RecyclerView view = (RecyclerView) o;
                KProperty[] properties = PagesListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "$this$onAnimationFinished");
                view.k0(0);
                return unit;
            }
            case 15: {
                DataHolder holder = (DataHolder) o;
                Intrinsics.checkNotNullParameter(holder, "it");
                // The held data may be null; a null page maps to UNSUBSCRIBED.
                Page page = (Page) holder.getData();
                // autoSubscribed is tested first, so a page that is both auto-subscribed and
                // subscribed reports AUTOSUBSCRIBED.
                return page != null && page.autoSubscribed ? SubscriptionState.AUTOSUBSCRIBED
                        : page != null && page.subscribed ? SubscriptionState.SUBSCRIBED : SubscriptionState.UNSUBSCRIBED;
            }
            case 16: {
                SearchResultUpdate update = (SearchResultUpdate) o;
                KProperty[] properties = SearchActivity.delegatedProperties;
                return unit;
            }
            case 17: {
                String value = (String) o;
                int stable = InputScreen.stable;
                Intrinsics.checkNotNullParameter(value, "it");
                return value;
            }
            case 18: {
                ApiResult response = (ApiResult) o;
                int stable = CoyoFirebaseMessagingService.stable;
                return unit;
            }
            case 19: {
                Throwable error = (Throwable) o;
                int stable = CoyoFirebaseMessagingService.stable;
                Logger.tree.error(error, error.getLocalizedMessage());
                return unit;
            }
            case 20: {
                ChannelResponse response = (ChannelResponse) o;
                Intrinsics.checkNotNullParameter(response, "it");
                return response.getId();
            }
            case 21: {
                Message message = (Message) o;
                Intrinsics.checkNotNullParameter(message, "it");
                // Compares against Boolean.FALSE, so a null read flag does not count as unread;
                // only an explicit false gives true.
                return Intrinsics.areEqual(message.read, Boolean.FALSE);
            }
            case 22: {
                JobInfo jobInfo = (JobInfo) o;
                // A null job info leaves jobState null, which becomes index -1 below.
                if (jobInfo != null) {
                    jobState = jobInfo.state;
                }
                int index;
                if (jobState == null) {
                    index = -1;
                } else {
                    index = JobStateMappings.$SwitchMap$app$work$JobState[jobState.ordinal()];
                }
                SyncStatus status;
                // Index 1 gives PendingSyncStatus, 2 a new RunningSyncStatus on each call, 3 and 5
                // COMPLETED, 4 FailedSyncStatus, and anything else, including -1, DEFAULT; for
                // example a null job ends as DEFAULT.
                if (index != 1) {
                    if (index != 2) {
                        status = SyncResult.COMPLETED;
                        if (index != 3) {
                            if (index != 4) {
                                if (index != 5) {
                                    status = SyncResult.DEFAULT;
                                }
                            } else {
                                status = FailedSyncStatus.INSTANCE;
                            }
                        }
                    } else {
                        status = new RunningSyncStatus();
                    }
                } else {
                    status = PendingSyncStatus.INSTANCE;
                }
                return status;
            }
            case 23: {
                ReactionTarget reactionTarget = (ReactionTarget) o;
                Intrinsics.checkNotNullParameter(reactionTarget, "it");
                return reactionTarget.value;
            }
            case 24: {
                Set set = (Set) o;
                // A null set throws here; otherwise the result is true when it holds at least one
                // element.
                Intrinsics.checkNotNull(set);
                return !((Collection) set).isEmpty();
            }
            case 25: {
                ((Boolean) o).booleanValue();
                return unit;
            }
            case 26:
                // True for any preview status other than SUCCESS, null included; SUCCESS gives
                // false.
                return (PreviewStatus) o != PreviewStatus.SUCCESS ? true : matched;
            case 27: {
                IOException error = (IOException) o;
                Intrinsics.checkNotNullParameter(error, "it");
                // Every IOException gives true except forced-update and cancelled-upload errors,
                // which give false.
                return !(error instanceof AppUpdateForcedException) && !(error instanceof UploadCancelledException) ? true
                        : matched;
            }
            case 28:
                Intrinsics.checkNotNullParameter((Exception) o, "it");
                // Any non-null exception gives true.
                return Boolean.TRUE;
            default:
                // Unknown kinds return false instead of throwing.
                return Boolean.FALSE;
        }
    }

}
