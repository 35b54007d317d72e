/*
 * Handles a boolean result about the timeline item shown in the details activity. The case index
 * picks the target: 0 opens the item's page, 1 opens its article, and any other index opens its
 * shared event as a web URL. A false result calls the activity's observeErrors instead of
 * navigating. After either branch, each case removes the activity's observers from one view model
 * list: likes for case 0, comments for case 1, reactions otherwise.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import com.quaranix.messenger.android.io.persistence.data.ArticleParams;
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget;
import com.quaranix.messenger.android.io.persistence.data.SharedEventData;
import com.quaranix.messenger.android.io.persistence.data.TimelineData;
import com.quaranix.messenger.android.io.persistence.data.TimelinePage;

import app.model.TimelineItem;
import navigation.Navigator;
import app.navigation.UrlNavigator;
import d0.a2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class TimelineDetailsObserver implements Function1 {
    public final int caseIndex;
    public final TimelineDetailsActivity activity;
    /**
     * Read only on a true result, and then dereferenced directly, so a null item at that point
     * throws.
     */
    public final TimelineItem state;

    public TimelineDetailsObserver(TimelineDetailsActivity timelineDetailsActivity, TimelineItem timelineItem, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = timelineItem;
        this.activity = timelineDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int index = this.caseIndex;
        String value = null;
        TimelineItem timelineItem = this.state;
        TimelineDetailsActivity timelineDetailsActivity = this.activity;
        switch (index) {
            case 0:
                // The argument is cast and unboxed, so a null or non-Boolean value throws before
                // any branch runs.
                boolean pageResult = ((Boolean) obj).booleanValue();
                KProperty[] properties = TimelineDetailsActivity.bindingProperties;
                if (pageResult) {
                    Navigator navigator = timelineDetailsActivity.getNavigator();
                    TimelineData timelineData = timelineItem.data;
                    if (timelineData != null) {
                        TimelinePage page = timelineData.page;
                        if (page != null) {
                            value = page.id;
                        }
                    }
                    // A missing data, page or page id still navigates, using an empty string as
                    // the page id.
                    navigator.openPage(value == null ? "" : value);
                } else {
                    timelineDetailsActivity.observeErrors();
                }
                // Runs on both the success and the failure path, so the likes observers are
                // removed whatever the result.
                timelineDetailsActivity.getViewModel().likesList.removeObservers(timelineDetailsActivity);
                break;
            case 1:
                boolean articleResult = ((Boolean) obj).booleanValue();
                KProperty[] properties2 = TimelineDetailsActivity.bindingProperties;
                if (articleResult) {
                    Navigator navigator2 = timelineDetailsActivity.getNavigator();
                    TimelineData timelineData2 = timelineItem.data;
                    // Unlike the page case, a null anywhere along data, article page, target,
                    // params or article id skips navigation completely.
                    TimelinePage timelinePage = timelineData2 != null ? timelineData2.articlePage : null;
                    if (timelinePage != null) {
                        ArticleTarget articleTarget = timelinePage.target;
                        if (articleTarget != null) {
                            ArticleParams articleParams = articleTarget.params;
                            if (articleParams != null) {
                                String articleId = articleParams.articleId;
                                if (articleId != null) {
                                    navigator2.openArticle(articleId);
                                }
                            }
                        }
                    }
                } else {
                    timelineDetailsActivity.observeErrors();
                }
                // Removes the comments observers after both outcomes, matching the page case's
                // removal of the likes observers.
                timelineDetailsActivity.getViewModel().commentsList.removeObservers(timelineDetailsActivity);
                break;
            default:
                boolean eventResult = ((Boolean) obj).booleanValue();
                KProperty[] properties3 = TimelineDetailsActivity.bindingProperties;
                if (eventResult) {
                    UrlNavigator urlNavigator = timelineDetailsActivity.getUrlNavigator();
                    Navigator navigator3 = timelineDetailsActivity.getNavigator();
                    TimelineData timelineData3 = timelineItem.data;
                    if (timelineData3 != null) {
                        SharedEventData sharedEvent = timelineData3.sharedEvent;
                        if (sharedEvent != null) {
                            value = sharedEvent.id;
                        }
                    }
                    // The parts passed are the https scheme, the navigator backend's host, the
                    // events path and the event id. The id stays null when the data or the shared
                    // event is missing.
                    UrlNavigator.openUrl$default(urlNavigator, a2_2.n("https://", navigator3.backend.getHost(), "/events/", value), null, null, null, null, 30);
                } else {
                    timelineDetailsActivity.observeErrors();
                }
                // Removes the reactions observers whether navigation happened or errors were
                // observed.
                timelineDetailsActivity.getViewModel().reactionsList.removeObservers(timelineDetailsActivity);
                break;
        }
        return unit;
    }
}
